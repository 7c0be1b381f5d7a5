/*
 * Handles /setup, which only prints help for one of the three setup commands and changes no values
 * except the completion flag. It then runs the same progress checks as the other setup commands,
 * reading Setup's flags. If slots, spawn and height are all recorded and the setup is not yet
 * complete, it marks the setup complete. A missing argument gets the configured syntax message;
 * two or more return false.
 */
package me.elnovia.commands;

import me.elnovia.Main;
import me.elnovia.playerdata.Setup;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetupCommand implements CommandExecutor {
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
        if(args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() +  Main.getInstance().getConfig().getString("buildffa_setup_syntax")));
            return true;
        }
        if(args.length == 1) {
            Setup setup = new Setup();
            // Lower-casing lets the "setY" shown in the syntax message match the "sety" case.
            switch(args[0].toLowerCase()) {
                case "slots":
                    p.sendMessage(Main.getInstance().getPrefix() + "By executing this command you can customize the items to your preferred slots. The command is /setslot.");
                    break;
                case "spawn":
                    p.sendMessage(Main.getInstance().getPrefix() + "By executing this command you can determine where the player spawns. The command is /setspawn.");
                    break;
                case "sety":
                    p.sendMessage(Main.getInstance().getPrefix() + "By executing this command you can set the Death Height and the Peace Height. The Command is /setheight.");
                    break;
                default:
                    // Any argument other than the three cases gets this usage line, and the
                    // progress checks below still run.
                    p.sendMessage(Main.getInstance().getPrefix() + "Use /setup <slots/spawn/setY/done>");
            }
            // Every branch requires the slot flag, so an admin who has set only the spawn or
            // heights sees no progress line here. The second branch fires when heights are set and
            // the spawn is not; the third when the spawn is set and heights are not.
            if(!setup.getState() && !setup.getHeightState() && !setup.getSpawnState() && setup.getSlotState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You've defined the slots. Now continue setting the heights and the spawn.");
            } else if (!setup.getState() && !setup.getSpawnState() && setup.getSlotState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You've defined the slots. Now you only need to set the spawn.");
            } else if (!setup.getState() && !setup.getHeightState() && setup.getSlotState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You've defined the slots. Now you only need to set the heights.");
            } else if (!setup.getState() && setup.getHeightState() && setup.getSlotState() && setup.getSpawnState()) {
                p.sendMessage(Main.getInstance().getPrefix() + "§7Great! You completed the setup.");
                setup.setSetupState(setup.getSlotState(), setup.getSpawnState(), setup.getHeightState(), true);
            }
            return true;
        }
        return false;
    }
}
