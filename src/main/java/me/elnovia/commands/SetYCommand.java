/*
 * Handles /setheight death and /setheight peace, which record the sender's current Y as the death
 * height or the peace height. Config.setPositions takes both values, so each case passes the new Y
 * in its position and reads the other back from Config. Only "peace" marks the height step done in
 * Setup. A chain of flag checks then reports the remaining steps or marks the setup complete.
 */
package me.elnovia.commands;

import me.elnovia.Main;
import me.elnovia.playerdata.Config;
import me.elnovia.playerdata.Setup;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetYCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_players_only")));
            return true;
        }
        Player p = (Player) commandSender;
        if(!p.hasPermission("buildffa.admin")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_noperms")));
            return true;
        }
        if(args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_set_y_syntax")));
            return true;
        }
        if(args.length == 1) {
            Config config = new Config();
            Setup setup = new Setup();
            switch(args[0].toLowerCase()) {
                case "death":
                    // Example: standing at Y 64.0 calls setPositions(64.0, previous peace height).
                    config.setPositions(p.getLocation().getY(), config.getNoDamageYAxis());
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_deathheight_set")));
                    break;
                case "peace":
                    // The peace height is the second parameter. The death height is passed through
                    // from getYAxis().
                    config.setPositions(config.getYAxis(), p.getLocation().getY());

                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_peaceheight_set")));
                    // Setting only the death height leaves the height flag as it was.
                    setup.setSetupState(setup.getSlotState(), setup.getSpawnState(), true, setup.getState());
                    break;
                default:
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_set_y_syntax")));
                    break;
            }
            // Every branch requires the height flag. After "death" alone, with the flag still
            // false, no progress message appears. The second branch fires when slots are set and
            // the spawn is not; the third when the spawn is set and slots are not.
            if(!setup.getState() && !setup.getSpawnState() && !setup.getSlotState() && setup.getHeightState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "Great! You've set the height. Now continue setting the slots and the spawn.");
            } else if (!setup.getState() && !setup.getSpawnState() && setup.getHeightState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "Great! You've set the height. Now continue setting the spawn.");
            } else if (!setup.getState() && !setup.getSlotState() && setup.getHeightState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "Great! You've set the height. Now continue setting the slots.");
            } else if(setup.getSlotState() && setup.getSpawnState() && setup.getHeightState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "Great! You've completed the setup.");
                setup.setSetupState(setup.getSlotState(), setup.getSpawnState(), setup.getHeightState(), true);
            }
            return true;
        }
        // Two or more arguments end here, so Bukkit shows the usage text.
        return false;
    }
}
