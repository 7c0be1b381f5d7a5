package me.elnovia.utils;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds the named items of the kit, each with one lore line.
 */
public class InventoryUtils {

    public static ItemStack getItem(Material material, String displayName, String lore, int data, int amount) {
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(Collections.singletonList(lore));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Data value 3 is a player head; it shows the owner's skin.
     */
    public static ItemStack getHead(String owner, String displayName, String lore, int amount) {
        ItemStack head = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        meta.setOwner(owner);
        meta.setDisplayName(displayName);
        meta.setLore(Collections.singletonList(lore));
        head.setItemMeta(meta);
        return head;
    }
}
