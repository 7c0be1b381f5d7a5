/*
 * Answers a right click on the stats head in any inventory. It cancels that click and sends the
 * clicker three prefixed lines: kills, deaths and K/D. The values come from a StatsManager built
 * for the clicker's UUID at click time.
 */
package me.elnovia.listeners;

import me.elnovia.Main;
import me.elnovia.playerdata.StatsManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A right click on the kit's stats head shows the clicker's kills, deaths and K/D.
 */
public class InventoryClickListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        ItemStack item = e.getCurrentItem();
        // An empty slot (null item) is skipped before its type is read. The name must match the
        // colour-coded "§aStats" exactly, so left clicks and other skulls fall through untouched.
        if(e.isRightClick() && item != null && item.getType() == Material.SKULL_ITEM && "§aStats".equals(item.getItemMeta().getDisplayName())) {
            e.setCancelled(true);
            Player p = (Player) e.getWhoClicked();
            StatsManager stats = new StatsManager(p.getUniqueId());
            p.sendMessage(Main.getInstance().getPrefix() + "§7Kills: §e" + stats.getKills());
            p.sendMessage(Main.getInstance().getPrefix() + "§7Deaths: §e" + stats.getDeaths());
            // The test's 2 kills and 3 deaths show here as 0.67.
            p.sendMessage(Main.getInstance().getPrefix() + "§7K/D: §e" + stats.getKD());
        }
    }
}
