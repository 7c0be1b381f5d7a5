// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit;

public enum Material {
    AIR, STICK, GOLD_SWORD, SANDSTONE, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, SKULL_ITEM
}
