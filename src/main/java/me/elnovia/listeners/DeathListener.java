/*
 * Runs the combat loop through StatsManager, SpawnConfig, Config and JoinListener.setInv. On death
 * it clears drops, forces an immediate respawn, messages the players and updates kill and death
 * counts. Respawns are sent to the configured spawn with the loadout reset, and attacks on a
 * player at or above the Config no-damage height are cancelled. A player moving below the Config
 * void height is teleported to spawn, healed, re-equipped and charged one death. Config and
 * StatsManager objects are constructed anew on each event rather than kept in fields.
 */
package me.elnovia.listeners;

import java.util.HashMap;
import java.util.UUID;

import me.elnovia.Main;
import me.elnovia.playerdata.Config;
import me.elnovia.playerdata.SpawnConfig;
import me.elnovia.playerdata.StatsManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class DeathListener implements Listener {

    private Main main;
    private String prefix = "§bBuildFFA§7 | ";
    private HashMap<Player, UUID> lastDamager = new HashMap<>();
    /**
     * One SpawnConfig and one JoinListener are created with this listener and shared by the
     * respawn and void handlers.
     */
    private SpawnConfig spawnConfig = new SpawnConfig();
    private JoinListener joinListener = new JoinListener();

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        Player k = p.getKiller();
        StatsManager pStats = new StatsManager(p.getUniqueId());
        e.getDrops().clear();
        // Forcing the respawn right away skips the death screen; the resulting respawn is handled
        // by onRespawn below.
        p.spigot().respawn();
        e.setDeathMessage(null);
        // A kill counts only when a different player is the killer. Suicides and deaths with no
        // player killer take the else branch and change no stats.
        if (!(k == p) && !(k == null)) {
            StatsManager kStats = new StatsManager(k.getUniqueId());
            k.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_killed_player").replace("%p", p.getName())));
            // Regeneration for 40 ticks at amplifier 3 (level IV), ambient. The final true forces
            // it over any regeneration effect the killer already has.
            k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 40, 3, true), true);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_player_got_killed").replace("%k", k.getName())));
            // Each counter is read and written back incremented. For example, a victim at 5 kills
            // and 2 deaths is stored as 5 kills and 3 deaths.
            pStats.setStats(pStats.getKills(), pStats.getDeaths() + 1);
            kStats.setStats(kStats.getKills() + 1, kStats.getDeaths());
        } else {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_player_died")));
        }

    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        Player p = event.getPlayer();
        Location loc = new Location(p.getWorld(), spawnConfig.getXAxis(), spawnConfig.getYAxis(), spawnConfig.getZAxis(), spawnConfig.getYaw(), spawnConfig.getPitch());
        event.setRespawnLocation(loc);
        // Zeroing velocity clears momentum carried over from the death.
        p.setVelocity(new Vector());
        joinListener.setInv(p);
    }


    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent e) {
        if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
            Player p = (Player) e.getEntity();
            Player damager = (Player) e.getDamager();
            Config config = new Config();
            double y = p.getLocation().getY();
            // The check uses the victim's height, not the attacker's. With noDamageY at 100,
            // hitting a player standing at y 100.0 is cancelled and the attacker gets the message.
            if (y>=config.getNoDamageYAxis()) {
                damager.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_cant_attack_here")));
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Config config = new Config();
        Player p = e.getPlayer();
        StatsManager pStats = new StatsManager(p.getUniqueId());
        double y = p.getLocation().getY();
        // This runs on every move event, so any position below the configured height triggers a
        // reset. The teleport to spawn keeps it from repeating on the next move, provided the
        // spawn lies above that height.
        if(y < config.getYAxis()) {
            Location loc = new Location(p.getWorld(), spawnConfig.getXAxis(), spawnConfig.getYAxis(), spawnConfig.getZAxis(), spawnConfig.getYaw(), spawnConfig.getPitch());
            p.teleport(loc);
            joinListener.setInv(p);
            p.setHealth(20);
            p.setFireTicks(0);
            p.setVelocity(new Vector());
            p.playSound(p.getLocation(), Sound.IRONGOLEM_HIT, 1, 1);
            // Falling below the height counts as a death but credits no kill, unlike onDeath.
            pStats.setStats(pStats.getKills(), pStats.getDeaths()+1);

        }
    }


}
