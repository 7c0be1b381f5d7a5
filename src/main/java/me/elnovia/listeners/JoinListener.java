/*
 * Prepares players on join and builds the standard loadout that is also used after respawns and
 * void falls. onJoin wipes inventory and armor and resets level and food. Only when Setup reports
 * the spawn as set does it also teleport to the SpawnConfig location, equip the kit and hide the
 * join message. onSetup separately prompts operators while setup is unfinished. setInv builds the
 * kit items and places them into slot numbers read from InvManager.
 */
package me.elnovia.listeners;

import me.elnovia.Main;
import me.elnovia.playerdata.InvManager;
import me.elnovia.playerdata.Setup;
import me.elnovia.playerdata.SpawnConfig;
import me.elnovia.utils.InventoryUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinListener implements Listener{

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Setup setup = new Setup();
        Player p = e.getPlayer();
        SpawnConfig spawnConfig = new SpawnConfig();
        Location loc = new Location(p.getWorld(), spawnConfig.getXAxis(), spawnConfig.getYAxis(), spawnConfig.getZAxis(), spawnConfig.getYaw(), spawnConfig.getPitch());
        p.getInventory().clear();
        p.getInventory().setArmorContents(null);
        p.setLevel(0);
        p.setFoodLevel(20);
        // Before the spawn is set, players keep their cleared inventory, stay where they joined
        // and get the normal join message.
        if(setup.getSpawnState()) {
            p.teleport(loc);
            setInv(p);
            e.setJoinMessage(null);
        }
    }

    @EventHandler
    public void onSetup(PlayerJoinEvent e) {
        Setup setup = new Setup();
        Player p = e.getPlayer();
        // Both conditions are needed: non-operators never see the prompt, and it stops once the
        // setup-done flag is true.
        if(p.isOp() && !setup.getState()) {
            p.sendMessage(Main.getInstance().getPrefix() + "Hey! Thanks for downloading my Plugin. In order to use it, you need to set up a few things. You can get started by executing the command /setup.");
        }
    }

    /**
     * Overwrites only the four configured slots and the armor slots, so other inventory slots keep
     * their contents. onJoin clears the inventory before calling this; the calls in DeathListener
     * do not.
     */
    public void setInv(Player p) {
        InvManager invManager = new InvManager();
        ItemStack stick = InventoryUtils.getItem(Material.STICK, "§aKnockstick", "", 0, 1);
        // addUnsafeEnchantment skips the applicability check that addEnchantment performs, which
        // is what lets Knockback go on a stick.
        stick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
        setUnbreakable(stick);
        ItemStack sword = InventoryUtils.getItem(Material.GOLD_SWORD, "§aGoldsword", "", 0, 1);
        sword.addEnchantment(Enchantment.DAMAGE_ALL,1);
        setUnbreakable(sword);
        ItemStack blocks = InventoryUtils.getItem(Material.SANDSTONE, "§aBlocks", "", 0, 64);
        ItemStack helmet = InventoryUtils.getItem(Material.LEATHER_HELMET, "§aHelmet", "", 0, 1);
        setUnbreakable(helmet);
        ItemStack chestplate = InventoryUtils.getItem(Material.LEATHER_CHESTPLATE, "§aChestplate", "", 0, 1);
        setUnbreakable(chestplate);
        ItemStack leggings = InventoryUtils.getItem(Material.LEATHER_LEGGINGS, "§aLeggings", "", 0, 1);
        setUnbreakable(leggings);
        ItemStack boots = InventoryUtils.getItem(Material.LEATHER_BOOTS, "§aBoots", "", 0, 1);
        setUnbreakable(boots);
        ItemStack head = InventoryUtils.getHead(p.getName(), "§aStats", "§eRightclick to see your stats..", 1);
        setUnbreakable(head);
        // If two InvManager slots hold the same number, the later setItem wins. For example, sword
        // and head both at 0 leaves only the head in that slot.
        p.getInventory().setItem(invManager.getSwordSlot(), sword);
        p.getInventory().setItem(invManager.getStickSlot(), stick);
        p.getInventory().setItem(invManager.getBlockSlot(), blocks);
        p.getInventory().setItem(invManager.getHeadSlot(), head);
        p.getInventory().setHelmet(helmet);
        p.getInventory().setChestplate(chestplate);
        p.getInventory().setLeggings(leggings);
        p.getInventory().setBoots(boots);
    }

    /**
     * getItemMeta returns a copy, so the changed meta is stored back.
     */
    private void setUnbreakable(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        meta.spigot().setUnbreakable(true);
        item.setItemMeta(meta);
    }
}
