// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import standin.Server;

public final class Bukkit {
    public static PluginManager getPluginManager() {
        return Server.pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return Server.out::println;
    }

    public static Player getPlayer(String name) {
        return Server.players.get(name);
    }
}
