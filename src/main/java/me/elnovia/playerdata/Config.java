/*
 * Keeps two heights in the BuildFFA Config folder's config.yml. One is the height below which
 * DeathListener resets a moving player; the other is the height at or above which player attacks
 * are cancelled.
 */
package me.elnovia.playerdata;

import me.elnovia.utils.FileBuilder;

public class Config {

    private FileBuilder fb;

    public Config() {
        // Every construction calls save before any value is read or set.
        fb = new FileBuilder("plugins//BuildFFA//Config", "config.yml");
        fb.save();
    }

    public void setPositions(double y, double noDamageY) {
        fb.setValue("config.y", y);
        fb.setValue("config.noDamageY", noDamageY);
        fb.save();
    }

    public double getYAxis() {
        return fb.getDouble("config.y");
    }

    public double getNoDamageYAxis() {
        return fb.getDouble("config.noDamageY");
    }

    public boolean exist() {
        return fb.exist();
    }
}
