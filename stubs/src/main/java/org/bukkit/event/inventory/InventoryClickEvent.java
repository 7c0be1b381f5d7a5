// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final int slot;
    private final boolean rightClick;

    public InventoryClickEvent(Player whoClicked, int slot, boolean rightClick) {
        this.whoClicked = whoClicked;
        this.slot = slot;
        this.rightClick = rightClick;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public ItemStack getCurrentItem() {
        return whoClicked.getInventory().getItem(slot);
    }

    public boolean isRightClick() {
        return rightClick;
    }
}
