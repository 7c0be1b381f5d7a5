/*
 * Removes blocks placed by players who are not in the plugin's build collection. It does this by
 * scheduling a check 100 ticks, about five seconds, after each placement.
 */
package me.elnovia.listeners;

import me.elnovia.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockListener implements Listener{

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        Player p = event.getPlayer();
        new BukkitRunnable() {
            @Override
            public void run() {
            // Membership is read when the task runs, not at placement, so a player added to or
            // removed from the collection during the delay decides whether the block stays.
            if(!(Main.getInstance().build.contains(p))) {
                event.getBlock().setType(Material.AIR);
            }
            }
        }.runTaskLater(Main.getInstance(), 100);
    }


}
