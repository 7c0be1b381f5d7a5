/*
 * Starts and stops the BuildFFA plugin and holds the state its commands share. On enable it
 * registers the message defaults, writes them into config.yml, binds five command executors and
 * five event listeners, prints a console banner, and only then publishes itself as the static
 * instance. The command classes reach everything through getInstance(): the chat prefix, the
 * configured messages, and the list of players in build mode. Messages are stored with '&' color
 * codes, which each command translates when it sends them.
 */
package me.elnovia;

import java.util.ArrayList;

import me.elnovia.commands.BuildCommand;
import me.elnovia.commands.SetInvSlotCommand;
import me.elnovia.commands.SetSpawnCommand;
import me.elnovia.commands.SetYCommand;
import me.elnovia.commands.SetupCommand;
import me.elnovia.listeners.BlockListener;
import me.elnovia.listeners.CommonEventsListener;
import me.elnovia.listeners.DeathListener;
import me.elnovia.listeners.InventoryClickListener;
import me.elnovia.listeners.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Already uses section-sign color codes. Commands put it in front of a message before calling
     * translateAlternateColorCodes, which leaves it unchanged because it contains no '&'.
     */
    private String prefix = "§bBuildFFA §7| ";
    /**
     * Holds the players in build mode, shared by every command through the instance. BuildCommand
     * only adds a player after contains() returns false and removes on the next toggle, so each
     * player appears at most once.
     */
    public final ArrayList<Player> build = new ArrayList<>();
    public static Main instance;
    private PluginManager pm = Bukkit.getPluginManager();

    @Override
    public void onEnable() {
        // Defaults must be registered before loadConfig runs. copyDefaults(true) followed by
        // saveConfig then writes any missing keys into config.yml and keeps values the server
        // owner has already edited. In the reverse order, new keys would not reach the file until
        // the next start.
        defaultConfig();
        loadConfig();
        // Each command name must be declared in the plugin descriptor, or getCommand returns null
        // here and enabling fails.
        getCommand("setslot").setExecutor(new SetInvSlotCommand());
        getCommand("setup").setExecutor(new SetupCommand());
        getCommand("build").setExecutor(new BuildCommand());
        getCommand("setheight").setExecutor(new SetYCommand());
        getCommand("setspawn").setExecutor(new SetSpawnCommand());
        pm.registerEvents(new InventoryClickListener(), this);
        pm.registerEvents(new BlockListener(), this);
        pm.registerEvents(new DeathListener(), this);
        pm.registerEvents(new JoinListener(), this);
        pm.registerEvents(new CommonEventsListener(), this);
        // The banner lines carry section-sign color codes directly. The version is read from the
        // plugin descriptor.
        Bukkit.getConsoleSender().sendMessage("§7=====================");
        Bukkit.getConsoleSender().sendMessage("§eBuildFFA §6v" + getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("§eDeveloped by §bExample Dev");
        Bukkit.getConsoleSender().sendMessage("§6https://dev-one.example || https://dev-two.example");
        Bukkit.getConsoleSender().sendMessage("§7=====================");
        // Assigned last, so any code that calls getInstance() earlier in onEnable gets null.
        // Commands and events only run after enable returns, so they see the instance.
        instance = this;
    }

    @Override
    public void onDisable() {
        // After disable, getInstance() returns null, and the static field no longer holds the
        // disabled plugin.
        instance = null;
    }

    public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    /**
     * The "#n" and "emptyN" keys hold divider text and empty strings that group the saved file
     * into sections. Messages use '&' color codes and placeholders that the commands replace: %p
     * for a player name, %k for a killer, and %s for a hotbar slot number.
     */
    public void defaultConfig() {
        getConfig().addDefault("#1", "----------No Permission----------");
        getConfig().addDefault("buildffa_noperms", "&7You dont have perms to do that!");
        getConfig().addDefault("buildffa_players_only", "&7Only players can do that!");
        getConfig().addDefault("#2", "----------No Permission----------");
        getConfig().addDefault("empty1", "");
        getConfig().addDefault("#3", "----------Build Command messages----------");
        getConfig().addDefault("buildffa_build_true", "&7You can now build!");
        getConfig().addDefault("buildffa_build_false", "&7You cant build anymore!");
        getConfig().addDefault("buildffa_build_true_other", "&7%p can now build!");
        getConfig().addDefault("buildffa_build_false_other", "&7%p cant build anymore!");
        getConfig().addDefault("buildffa_build_player_offline", "&7%p is not online!");
        getConfig().addDefault("#4", "----------Build Command messages----------");
        getConfig().addDefault("empty2", "");
        getConfig().addDefault("#5", "----------Set Itemslot Command----------");
        getConfig().addDefault("buildffa_setslot_usage", "Use /setslot <sword/stick/blocks/statsskull>!");
        getConfig().addDefault("buildffa_setslot_sword", "The Sword slot has been set to %s");
        getConfig().addDefault("buildffa_setslot_block", "The Block slot has been set to %s");
        getConfig().addDefault("buildffa_setslot_stick", "the Knockback Stick slot has been set to %s");
        getConfig().addDefault("buildffa_setslot_skull", "the Stats Skull slot has been set to %s");
        getConfig().addDefault("#6", "----------Set Itemslot Command----------");
        getConfig().addDefault("empty3", "");
        getConfig().addDefault("#7", "----------Setspawn Command----------");
        getConfig().addDefault("buildffa_setspawn", "&7You've set the spawn!");
        getConfig().addDefault("#8", "----------Setspawn Command----------");
        getConfig().addDefault("empty4", "");
        getConfig().addDefault("#9", "----------SetY Command----------");
        getConfig().addDefault("buildffa_set_y_syntax", "&7Use /setheight <death/peace>");
        getConfig().addDefault("buildffa_deathheight_set", "&7The death height has been set!");
        getConfig().addDefault("buildffa_peaceheight_set", "&7The peace height has been set!");
        getConfig().addDefault("#10", "----------SetY Command----------");
        getConfig().addDefault("empty5", "");
        getConfig().addDefault("#10", "----------SetY Command----------");
        getConfig().addDefault("#10", "----------SetY Command----------");

        getConfig().addDefault("empty6", "");
        getConfig().addDefault("#11", "----------Kill messages----------");
        getConfig().addDefault("buildffa_killed_player", "&7You killed &c%p&7!");
        getConfig().addDefault("buildffa_player_got_killed", "You were killed by &c%k&7!");
        getConfig().addDefault("buildffa_player_died", "&7You died!");
        getConfig().addDefault("#12", "----------Kill messages----------");
        getConfig().addDefault("empty7", "");
        getConfig().addDefault("#13", "----------Attack----------");
        getConfig().addDefault("buildffa_cant_attack_here", "&7You can't attack here!");
        getConfig().addDefault("#14", "----------Attack----------");
        getConfig().addDefault("empty8", "");
        getConfig().addDefault("#14", "----------Setup Command----------");
        getConfig().addDefault("buildffa_setup_syntax", "&7Use /setup <slots/spawn/setY>!");
        getConfig().addDefault("#14", "----------Setup Command----------");
        getConfig().addDefault("#13", "----------Items----------");

        getConfig().addDefault("#13", "----------Items----------");
    }

    /**
     * Returns null before onEnable finishes and after onDisable.
     */
    public static Main getInstance() {
        return instance;
    }

    public String getPrefix() {
        return prefix;
    }

}
