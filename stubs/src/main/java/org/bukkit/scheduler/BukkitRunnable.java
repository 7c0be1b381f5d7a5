// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;
import standin.Server;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskLater(Plugin plugin, long delay) {
        Server.tasks.put(this, Server.tick + delay);
    }
}
