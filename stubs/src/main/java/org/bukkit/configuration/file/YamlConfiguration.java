// Stand-in for the game server's API (org.bukkit), written for this plug-in; not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration {
    /** The file's values, or none when it is missing or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException e) {
            // A missing file is an empty configuration.
        }
        return config;
    }
}
