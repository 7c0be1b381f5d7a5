/*
 * Persists the spawn position and facing. JoinListener and DeathListener turn these into a
 * Location in the player's current world.
 */
package me.elnovia.playerdata;

import me.elnovia.utils.FileBuilder;

public class SpawnConfig {

    private FileBuilder fb;

    public SpawnConfig() {
        fb = new FileBuilder("plugins//BuildFFA//Spawn", "config.yml");
        fb.save();
    }

    /**
     * Only coordinates and rotation are written; no world is stored, so the same numbers apply in
     * whatever world the player is in.
     */
    public void setSpawn(double x, double y, double z, float yaw, float pitch) {
        fb.setValue("spawn.x", x);
        fb.setValue("spawn.y", y);
        fb.setValue("spawn.z", z);
        fb.setValue("spawn.yaw", yaw);
        fb.setValue("spawn.pitch", pitch);
        fb.save();
    }

    public double getXAxis() {
        return fb.getDouble("spawn.x");
    }
    public double getYAxis() {
        return fb.getDouble("spawn.y");
    }
    public double getZAxis() {
        return fb.getDouble("spawn.z");
    }
    public float getYaw() {
        // Yaw and pitch are read as doubles and narrowed to float to match the Location
        // constructor.
        return (float) fb.getDouble("spawn.yaw");
    }
    public float getPitch() {
        return (float) fb.getDouble("spawn.pitch");
    }

}
