/*
 * Handles /setslot, which records the hotbar slot the admin is holding as the slot for the sword,
 * blocks, knockback stick or stats skull. InvManager.setInv takes all four slots at once, so each
 * case passes the held slot in one position and reads the other three back from InvManager
 * unchanged. Only the statsskull case marks the slot step done in Setup. After any single
 * argument, a chain of checks over Setup's four flags prints what setup steps remain, or marks the
 * whole setup complete.
 */
package me.elnovia.commands;

import me.elnovia.Main;
import me.elnovia.playerdata.InvManager;
import me.elnovia.playerdata.Setup;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetInvSlotCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_players_only")));
            return true;
        }
        Player p = (Player) commandSender;
           if(!p.hasPermission("buildffa.admin")) {
               p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_noperms")));
               return true;
           }
           if(args.length ==0) {
               p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_setslot_usage")));
               return true;
           }
           if(args.length == 1) {
            // New InvManager and Setup objects are made on every run; this method keeps no state
            // between calls.
            InvManager invManager = new InvManager();
            Setup setup = new Setup();
               // Lower-casing makes the argument case-insensitive, so "Sword" and "SWORD" both
               // match.
               switch(args[0].toLowerCase()) {
                   case "sword":
                       // getHeldItemSlot returns 0 to 8, which fits in a short. Example: holding
                       // slot 3 calls setInv(3, block, stick, head) and the reply reports "3".
                       invManager.setInv((short) p.getInventory().getHeldItemSlot(), invManager.getBlockSlot() , invManager.getStickSlot(), invManager.getHeadSlot());
                       p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_setslot_sword").replace("%s", "" + p.getInventory().getHeldItemSlot())));
                       break;
                   case "blocks":
                       invManager.setInv(invManager.getSwordSlot(), (short) p.getInventory().getHeldItemSlot(), invManager.getStickSlot(), invManager.getHeadSlot());
                       p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_setslot_block").replace("%s", ""+ p.getInventory().getHeldItemSlot())));
                       break;
                   case "stick":
                       invManager.setInv(invManager.getSwordSlot(), invManager.getBlockSlot(), (short) p.getInventory().getHeldItemSlot(), invManager.getHeadSlot());
                       p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_setslot_stick").replace("%s", ""+ p.getInventory().getHeldItemSlot())));
                       break;
                   case "statsskull":
                       invManager.setInv(invManager.getSwordSlot(), invManager.getBlockSlot(), invManager.getStickSlot(), (short) p.getInventory().getHeldItemSlot());
                       p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_setslot_skull").replace("%s", ""+ p.getInventory().getHeldItemSlot())));
                       // Only this case sets the slot flag to true, passing the other three flags
                       // through unchanged. Setting just the sword, blocks or stick leaves the
                       // slot step unmarked.
                       setup.setSetupState(true, setup.getSpawnState(), setup.getHeightState(), setup.getState());
                       break;
                   default:
                       p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_setslot_usage")));
                       break;
                }
               // Runs after every single-argument call, including the usage default, but prints
               // only once the slot flag is true. The second branch is reached when the height
               // flag is set and the spawn flag is not; the third when the spawn flag is set and
               // the height flag is not. Example: slots, spawn and height all true with done false
               // reaches the last branch, which sets done.
               if(!setup.getState() && !setup.getSpawnState() && !setup.getHeightState() && setup.getSlotState()) {
                   p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You've set the slots. Now continue setting the spawn and the heights.");
               } else if (!setup.getState() && !setup.getSpawnState() && setup.getSlotState()) {
                   p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You've set the slots. Now continue setting the spawn.");
               } else if (!setup.getState() && !setup.getHeightState() && setup.getSlotState()) {
                   p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You've set the slots. Now continue setting the heights.");
               } else if (!setup.getState() && setup.getHeightState() && setup.getSlotState() && setup.getSpawnState()) {
                   p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You completed the setup.");
                   setup.setSetupState(setup.getSlotState(), setup.getSpawnState(), setup.getHeightState(), true);
               }
               return true;
           }

        // Two or more arguments end here, so Bukkit shows the usage text.
        return false;
    }
}
