// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import standin.Server;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = Server.description;
    private final File configFile = new File(new File("plugins", description.getName()), "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    /** plugins/NAME/config.yml, read once. */
    public FileConfiguration getConfig() {
        // Unlike Bukkit, no defaults from the jar's own config.yml are set behind the loaded
        // values.
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            Server.out.println("Could not save " + configFile + ": " + e);
        }
    }

    public PluginCommand getCommand(String name) {
        return Server.commands.get(name);
    }
}
