/*
 * Cancels hunger changes, fall damage and weather changes for everyone and hides quit messages.
 * Only players in the plugin's build collection may pick up items or break blocks; for everyone
 * else those events are cancelled.
 */
package me.elnovia.listeners;

import me.elnovia.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class CommonEventsListener implements Listener{

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent e) {
        e.setCancelled(true);
    }

    @EventHandler
    public void onFall(EntityDamageEvent e) {
        // Only fall damage is cancelled here; every other damage cause, including player attacks,
        // passes through.
        if(e.getCause() == EntityDamageEvent.DamageCause.FALL) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPickup(PlayerPickupItemEvent event) {
        // Cancellation is the inverse of build membership: a player outside the collection gets
        // true, so the pickup is cancelled.
        event.setCancelled(!(Main.getInstance().build.contains(event.getPlayer())));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // A null quit message suppresses the broadcast.
        event.setQuitMessage(null);
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        event.setCancelled(!(Main.getInstance().build.contains(event.getPlayer())));
    }

    @EventHandler
    public void onWeather(WeatherChangeEvent e) {
        e.setCancelled(true);
    }


}
