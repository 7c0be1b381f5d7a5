// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import standin.Server;

public class Player implements Entity, CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private Location location = Server.world.getSpawnLocation();
    private Vector velocity = new Vector();
    private double health = 20;
    private int foodLevel = 20, level, fireTicks;
    /** Set by the stand-in server when this player dies. */
    public Player killer;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player getKiller() {
        return killer;
    }

    public boolean isOp() {
        return Server.ops.contains(name);
    }

    /**
     * The permission name is ignored: ops have every permission and others none, while Bukkit
     * checks the permission's default and attachments.
     */
    public boolean hasPermission(String permission) {
        return isOp();
    }

    @Override
    public void sendMessage(String message) {
        Server.out.println("[" + name + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Server.out.println("[" + name + "] sound " + sound);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return Server.world;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        // No teleport event is fired and it always succeeds; Bukkit fires PlayerTeleportEvent,
        // which can cancel it.
        this.location = location;
        return true;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Any value is accepted; Bukkit throws for health below 0 or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        // The force flag is ignored and an existing effect of that type is always replaced; Bukkit
        // returns false without force.
        effects.put(effect.getType(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** A dead player comes back at once, as a new life: full health, no effects, an empty inventory. */
        public void respawn() {
            if (health > 0) {
                return;
            }
            health = 20;
            foodLevel = 20;
            fireTicks = 0;
            killer = null;
            effects.clear();
            inventory.clear();
            inventory.setArmorContents(null);
            location = Server.call(new PlayerRespawnEvent(Player.this, Server.world.getSpawnLocation())).getRespawnLocation();
        }
    }
}
