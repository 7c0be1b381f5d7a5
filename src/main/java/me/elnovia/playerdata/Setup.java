/*
 * Records setup progress as four flags: slots set, spawn set, height set and setup done.
 * setSetupState overwrites all four together, so a caller must pass the current values of any
 * flags it does not mean to change. JoinListener reads the spawn flag before teleporting and the
 * done flag to decide on the operator prompt.
 */
package me.elnovia.playerdata;

import me.elnovia.utils.FileBuilder;

public class Setup {

    private FileBuilder fb;

    public Setup() {
        fb = new FileBuilder("plugins//BuildFFA//Setup", "setupdone.yml");
        fb.save();
    }

    public void setSetupState(boolean slotstate, boolean spawnstate, boolean heightstate,boolean state) {
        fb.setValue("buildffa.areslotsset", slotstate);
        fb.setValue("buildffa.isspawnset", spawnstate);
        fb.setValue("buildffa.isheightset", heightstate);
        fb.setValue("buildffa.setupdone", state);
        fb.save();
    }
    public boolean getSlotState() {
       return fb.getBoolean("buildffa.areslotsset");
    }

    public boolean getSpawnState() {
        return fb.getBoolean("buildffa.isspawnset");
    }

    public boolean getHeightState() {
        return fb.getBoolean("buildffa.isheightset");
    }

    public boolean getState() {
        return fb.getBoolean("buildffa.setupdone");
    }

}
