// Stand-in for the game server: a small console host for one plug-in, written for this project; not the real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * Loads a plug-in as a server does (plugin.yml, its main class, its commands, onEnable) and reads
 * console lines, each acting as a player or the world would. Its working folder is the server folder.
 */
public final class Server {
    public static PrintStream out = System.out;
    public static final Map<String, Player> players = new LinkedHashMap<>();
    /** Everyone who has joined: a player keeps inventory, place and state when they join again. */
    private static final Map<String, Player> known = new HashMap<>();
    public static final Set<String> ops = new HashSet<>();
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    public static long tick;
    public static World world;
    public static PluginManager pluginManager;
    public static PluginDescriptionFile description;
    private static JavaPlugin plugin;

    /** Usage: java -jar server.jar PLUGIN.jar, console lines on standard input. */
    public static void main(String[] args) throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); run(line == null ? "stop" : line); line = in.readLine()) {
        }
    }

    /** A new server with no one online, and the plug-in that the loader's plugin.yml names, enabled. */
    public static void load(ClassLoader loader) throws Exception {
        players.clear();
        known.clear();
        ops.clear();
        commands.clear();
        tasks.clear();
        tick = 0;
        world = new World();
        pluginManager = new PluginManager();
        description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, map) -> commands.put(name, new PluginCommand(name, (String) map.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static <T extends Event> T call(T event) {
        pluginManager.callEvent(event);
        // Every event here answers isCancelled, unlike Bukkit, where only events that implement
        // Cancellable can be cancelled.
        if (event.isCancelled()) {
            out.println("cancelled");
        }
        return event;
    }

    /** Acts out one console line; false once the server has stopped. */
    public static boolean run(String line) {
        String[] a = line.trim().split("\\s+");
        Player p = a.length > 1 ? players.get(a[1]) : null;
        try {
            switch (a[0]) {
                case "join":
                    players.put(a[1], p = known.computeIfAbsent(a[1], Player::new));
                    print(call(new PlayerJoinEvent(p, "\u00a7e" + a[1] + " joined the game")).getJoinMessage());
                    break;
                case "quit":
                    print(call(new PlayerQuitEvent(p, "\u00a7e" + a[1] + " left the game")).getQuitMessage());
                    players.remove(a[1]);
                    break;
                case "op":
                    ops.add(a[1]);
                    break;
                case "cmd":
                    PluginCommand command = commands.get(a[2].toLowerCase());
                    String[] args = Arrays.copyOfRange(a, 3, a.length);
                    if (command == null) {
                        p.sendMessage("Unknown command. Type \"/help\" for help.");
                    } else if (!command.getExecutor().onCommand(p, command, a[2], args) && command.getUsage() != null) {
                        p.sendMessage(command.getUsage().replace("<command>", a[2]));
                    }
                    break;
                case "hold":
                    p.getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
                    break;
                case "move":
                    Location from = p.getLocation();
                    p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
                            a.length > 5 ? Float.parseFloat(a[5]) : from.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : from.getPitch()));
                    // Bukkit's PlayerMoveEvent carries from and to locations, and cancelling it
                    // puts the player back; here the player has already moved, and the event
                    // carries neither location.
                    call(new PlayerMoveEvent(p));
                    break;
                case "hit":
                    Player victim = players.get(a[2]);
                    // Bukkit's EntityDamageEvent carries a damage amount that handlers may change;
                    // this one has none, so a handler can only cancel the damage.
                    if (!call(new EntityDamageByEntityEvent(p, victim)).isCancelled()) {
                        victim.setVelocity(new Vector(0, 0.4, 0.4));
                        damage(victim, p);
                    }
                    break;
                case "fall":
                    if (!call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL)).isCancelled()) {
                        damage(p, null);
                    }
                    break;
                case "die":
                    die(p, a.length > 2 ? players.get(a[2]) : null);
                    break;
                case "hunger":
                    if (!call(new FoodLevelChangeEvent()).isCancelled()) {
                        p.setFoodLevel(p.getFoodLevel() - 1);
                    }
                    break;
                case "pickup":
                    call(new PlayerPickupItemEvent(p));
                    break;
                case "weather":
                    call(new WeatherChangeEvent());
                    break;
                case "place":
                    Block placed = block(a, 2);
                    Material before = placed.getType();
                    placed.setType(Material.valueOf(a[5].toUpperCase()));
                    if (call(new BlockPlaceEvent(placed, p)).isCancelled()) {
                        placed.setType(before);
                    }
                    break;
                case "break":
                    if (!call(new BlockBreakEvent(p)).isCancelled()) {
                        block(a, 2).setType(Material.AIR);
                    }
                    break;
                case "block":
                    out.println(block(a, 1).getType());
                    break;
                case "click":
                    call(new InventoryClickEvent(p, Integer.parseInt(a[2]), "right".equals(a[3])));
                    break;
                case "wait":
                    // Time passes only on wait lines, one tick per step; a real server ticks on
                    // its own, twenty times a second.
                    for (long end = tick + Long.parseLong(a[1]); tick < end; ) {
                        tick++;
                        List<Runnable> due = new ArrayList<>();
                        tasks.entrySet().removeIf(task -> task.getValue() <= tick && due.add(task.getKey()));
                        due.forEach(Runnable::run);
                    }
                    break;
                case "look":
                    look(p);
                    break;
                case "stop":
                    plugin.onDisable();
                    return false;
                default:
                    out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            out.println("Could not run \"" + line + "\": " + e);
        }
        return true;
    }

    private static Block block(String[] a, int from) {
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static void print(String message) {
        if (message != null) {
            out.println(message);
        }
    }

    /** A hit or a fall takes 4 health; the last one kills. */
    private static void damage(Player victim, Player damager) {
        // Real damage depends on weapon, armor and fall height; here it never does.
        if (victim.getHealth() > 4) {
            victim.setHealth(victim.getHealth() - 4);
        } else {
            die(victim, damager);
        }
    }

    /**
     * Unlike a real server, death here leaves the inventory as it was; the drops are only printed,
     * not spawned in the world.
     */
    private static void die(Player p, Player killer) {
        p.setHealth(0);
        p.killer = killer;
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : p.getInventory().getContents()) {
            if (item != null) {
                drops.add(item);
            }
        }
        PlayerDeathEvent event = call(new PlayerDeathEvent(p, drops, p.getName() + (killer == null ? " died" : " was slain by " + killer.getName())));
        print(event.getDeathMessage());
        event.getDrops().forEach(item -> out.println("dropped " + item));
    }

    private static void look(Player p) {
        out.println(p.getName() + " at " + p.getLocation() + " health " + p.getHealth() + " food " + p.getFoodLevel() + " level " + p.getLevel()
                + " fire " + p.getFireTicks() + " velocity " + p.getVelocity() + " effects " + p.getActivePotionEffects()
                + " held " + p.getInventory().getHeldItemSlot());
        ItemStack[] contents = p.getInventory().getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            print(contents[slot] == null ? null : "slot " + slot + ": " + contents[slot]);
        }
        ItemStack[] armor = p.getInventory().getArmorContents();
        String[] names = {"boots", "leggings", "chestplate", "helmet"};
        for (int slot = 0; slot < armor.length; slot++) {
            print(armor[slot] == null ? null : names[slot] + ": " + armor[slot]);
        }
    }
}
