/*
 * Wraps one YAML file at folder/fileName. The constructor loads it once, and a missing file gives
 * an empty configuration. setValue and the getters work only on that in-memory copy, so the file
 * on disk changes only when save() is called; paths with no value read as 0 or false.
 */
package me.elnovia.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file, folder/fileName, loaded when it exists. Values are kept in memory until save().
 */
public class FileBuilder {

    private File file;
    private YamlConfiguration config;

    public FileBuilder(String folder, String fileName) {
        file = new File(folder, fileName);
        config = YamlConfiguration.loadConfiguration(file);
    }

    public void setValue(String path, Object value) {
        config.set(path, value);
    }

    public int getInt(String path) {
        return config.getInt(path);
    }

    public double getDouble(String path) {
        return config.getDouble(path);
    }

    public boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            // A failed write is only printed, so the caller is not told and the in-memory values
            // stay unsaved.
            e.printStackTrace();
        }
    }

    public boolean exist() {
        // Looks at the disk, so this stays false after setValue until a save succeeds.
        return file.exists();
    }
}
