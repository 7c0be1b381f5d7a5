/*
 * Handles /setspawn with no arguments. It stores the sender's x, y, z, yaw and pitch through
 * SpawnConfig, marks the spawn step in Setup, and prints which setup steps remain. The world is
 * not passed, only coordinates and facing. Any argument returns false.
 */
package me.elnovia.commands;

import me.elnovia.Main;
import me.elnovia.playerdata.Setup;
import me.elnovia.playerdata.SpawnConfig;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_players_only")));
            return true;
        }
        Player p = (Player) commandSender;
        SpawnConfig spawnConfig = new SpawnConfig();
        if(!p.hasPermission("buildffa.admin")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_noperms")));
            return true;
        }
        if(args.length == 0) {
            Setup setup = new Setup();
            // Each value is read from a fresh getLocation() call, and the player is standing still
            // while the command runs.
            spawnConfig.setSpawn(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), p.getLocation().getYaw(), p.getLocation().getPitch());
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_setspawn")));
            // The spawn flag is set before the checks below, so they always see it as true and
            // only the other flags decide the message.
            setup.setSetupState(setup.getSlotState(), true, setup.getHeightState(), setup.getState());
            // Example: slots false and heights true fails the first test and matches the second,
            // "set the slots and then you're done."
            if(!setup.getState() && !setup.getHeightState() && !setup.getSlotState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "Great! You've set the spawn. Now continue setting the slots and the heights. In order to set the spawn properly please reload the server, otherwise it'll bug.");
            } else if (!setup.getState() && !setup.getSlotState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "Great! You've set the spawn. Now continue setting the slots and then you're done. In order to set the spawn properly please reload the server, otherwise it'll bug.");
            } else if (!setup.getState() && !setup.getHeightState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "Great! You've set the spawn. Now continue setting the heights and then youre done. In order to set the spawn properly please reload the server, otherwise it'll bug.");
            } else if (setup.getHeightState() && setup.getSlotState() && setup.getSpawnState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "§7You completed the setup!");
                setup.setSetupState(setup.getSlotState(), setup.getSpawnState(), setup.getHeightState(), true);
            }
            return true;
        }
        return false;
    }
}
