/*
 * Handles /build, which toggles whether a player is in the plugin's shared build list. With no
 * argument it toggles the sender; with one name it toggles that online player and tells both
 * people. The sender must be a player with buildffa.admin; console senders and players without it
 * only get a configured message. Two or more arguments return false, so Bukkit shows the usage
 * text from the plugin descriptor.
 */
package me.elnovia.commands;

import me.elnovia.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BuildCommand implements CommandExecutor {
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
        // Self toggle. If the player is in the list they are removed and told they can no longer
        // build; otherwise they are added.
        if(args.length == 0) {
            if(Main.getInstance().build.contains(p)) {
                Main.getInstance().build.remove(p);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_build_false")));
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_build_true")));
                Main.getInstance().build.add(p);
            }
            return true;
        } else if(args.length == 1) {
            // Only online players are found. An offline or unknown name gives null.
            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                // No Player object exists here, so %p is filled with the name exactly as typed.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_build_player_offline").replace("%p", args[0])));
                return true;
            }
            // If the target is the sender, this behaves like the self toggle, but it sends two
            // messages.
            if(Main.getInstance().build.contains(target)) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_build_false_other").replace("%p", target.getName())));
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_build_false")));
                Main.getInstance().build.remove(target);
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_build_true_other").replace("%p", target.getName())));
                Main.getInstance().build.add(target);
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getPrefix() + Main.getInstance().getConfig().getString("buildffa_build_true")));
            }
            return true;
        }
        // Two or more arguments end here.
        return false;
    }
}
