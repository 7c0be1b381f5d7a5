/*
 * Persists the four slot numbers that JoinListener.setInv uses for sword, stick, blocks and head.
 * setInv writes all four at once and each getter reads one back.
 */
package me.elnovia.playerdata;

import me.elnovia.utils.FileBuilder;

public class InvManager {
    private FileBuilder fb;

    public InvManager() {
        fb = new FileBuilder("plugins//BuildFFA//InvManager", "inventory.yml");
        fb.save();
    }

    public void setInv(short sword, short blocks, short stick, short head) {
        fb.setValue("inv.swordslot", sword);
        fb.setValue("inv.blockslot", blocks);
        fb.setValue("inv.stickslot", stick);
        fb.setValue("inv.headslot", head);
        fb.save();
    }

    public short getSwordSlot() {
        // Slots are read as ints and narrowed to short, so a stored value outside the short range
        // would wrap.
        return (short) fb.getInt("inv.swordslot");
    }

    public short getBlockSlot() {
        return (short) fb.getInt("inv.blockslot");
    }

    public short getStickSlot() {
        return (short) fb.getInt("inv.stickslot");
    }
    public short getHeadSlot() {
        return (short) fb.getInt("inv.headslot");
    }
}
