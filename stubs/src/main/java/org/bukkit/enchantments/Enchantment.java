// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.enchantments;

public enum Enchantment {
    KNOCKBACK, DAMAGE_ALL
}
