/*
 * Drives the plug-in through the Server class by console lines such as join, cmd, move, hit, die,
 * click and look. Each test checks the printed output and the YAML files written under
 * plugins/BuildFFA. boot() deletes the plugins folder and loads the server before each test, so
 * every test starts unconfigured. run() captures the output of one batch of lines, and assertSays
 * matches one prefixed player message within it. Tests that need spawn, heights and kit slots call
 * arena() first, which performs the whole admin setup and restarts the server.
 */
package me.elnovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;

import standin.Server;

/**
 * Each job of the plug-in, run on the stand-in server as its console lines run it. The working
 * folder is the server folder, target/server, emptied before each test.
 */
public class BuildFFATest {

    /**
     * Every plug-in message starts with this, so assertSays adds it and expected texts leave it
     * out.
     */
    private static final String PREFIX = "§bBuildFFA §7| ";
    /**
     * One buffer shared by start and run; each resets it first, so a returned string holds only
     * that call's output.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * What the first load of the test printed, kept for the enable test's banner check.
     */
    private String booted;

    @Before
    public void boot() throws Exception {
        // Files are deleted in reverse path order so each folder's contents go before the folder
        // itself, since File.delete cannot remove a non-empty folder.
        if (new File("plugins").exists()) {
            try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        booted = start();
    }

    /**
     * Output is redirected before load so the enable messages are captured. It is decoded as
     * UTF-8, matching the stream, so § survives. This is also how tests restart after "stop".
     */
    private String start() throws Exception {
        output.reset();
        Server.out = new PrintStream(output, true, "UTF-8");
        Server.load(getClass().getClassLoader());
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Lines run in the given order. Any output containing "Could not" fails the test, and the
     * whole output becomes the failure message.
     */
    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            Server.run(line);
        }
        String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
        assertFalse(text, text.contains("Could not"));
        return text;
    }

    private static void assertSays(String output, String player, String message) {
        // The player tag, prefix, message and trailing newline must all match. A line that only
        // begins with the expected text fails.
        assertTrue(output, output.contains("[" + player + "] " + PREFIX + message + "\n"));
    }

    private static String read(String file) throws IOException {
        // Relative to the working folder, so this reads what the plug-in itself wrote.
        return new String(Files.readAllBytes(Paths.get("plugins/BuildFFA", file)), StandardCharsets.UTF_8);
    }

    /** An admin sets up the arena; the server is then restarted, as the spawn message asks. */
    private void arena() throws Exception {
        // Slots 1, 2, 3 and 8 hold sword, blocks, stick and stats head. Spawn is 10.5 65 -3.5
        // facing 90.3/12.5, death height 40.5 and peace height 70.5. Later tests assert these
        // exact values.
        run("op admin", "join admin", "hold admin 1", "cmd admin setslot sword", "hold admin 2", "cmd admin setslot blocks",
                "hold admin 3", "cmd admin setslot stick", "hold admin 8", "cmd admin setslot statsskull",
                "move admin 10.5 65 -3.5 90.3 12.5", "cmd admin setspawn", "move admin 0 40.5 0", "cmd admin setheight death",
                "move admin 0 70.5 0", "cmd admin setheight peace", "stop");
        // The restart's output is ignored; only the saved setup matters.
        start();
    }

    @Test
    public void enableWritesConfigAndDisableClearsInstance() throws Exception {
        assertTrue(booted, booted.contains("§7=====================\n§eBuildFFA §6v1.0\n"));
        String config = read("config.yml");
        // Splitting on "\nbuildffa_" gives one more piece than there are such keys, so minus one
        // counts 21 keys; a key on the very first line would not be counted.
        assertEquals(21, config.split("\nbuildffa_").length - 1);
        assertTrue(config, config.contains("buildffa_setup_syntax: '&7Use /setup <slots/spawn/setY>!'"));
        for (String command : new String[] {"setslot", "setup", "build", "setheight", "setspawn"}) {
            assertNotNull(command, Server.commands.get(command).getExecutor());
        }
        // The quoted value '&7You dont have perms to do that!' becomes '&cNo perms to do that!'.
        // The restart must keep this edit rather than rewrite the default, and translate & codes
        // to § in the message.
        Files.write(Paths.get("plugins/BuildFFA/config.yml"), config.replace("&7You dont have perms", "&cNo perms").getBytes(StandardCharsets.UTF_8));
        run("stop");
        // Stopping clears the static instance and loading sets it again.
        assertNull(Main.getInstance());
        start();
        assertNotNull(Main.getInstance());
        assertTrue(read("config.yml").contains("buildffa_noperms: '&cNo perms to do that!'"));
        // bob is not op, so the edited refusal is what he sees.
        assertSays(run("join bob", "cmd bob build"), "bob", "§cNo perms to do that!");
    }

    @Test
    public void buildTogglesForSenderAndTarget() {
        // Without a name the sender toggles their own building; with a name the target toggles,
        // and both sender and target are told.
        String out = run("op admin", "join admin", "join bob", "cmd admin build", "cmd admin build bob");
        assertSays(out, "admin", "§7You can now build!");
        assertSays(out, "admin", "§7bob can now build!");
        assertSays(out, "bob", "§7You can now build!");
        // The same two commands again switch both back off.
        out = run("cmd admin build", "cmd admin build bob");
        assertSays(out, "admin", "§7You cant build anymore!");
        assertSays(out, "admin", "§7bob cant build anymore!");
        assertSays(out, "bob", "§7You cant build anymore!");
        // An unknown name gets a not-online reply and toggles nothing.
        assertSays(run("cmd admin build nobody"), "admin", "§7nobody is not online!");
    }

    @Test
    public void setSlotSavesHeldSlot() throws Exception {
        String out = run("op admin", "join admin", "hold admin 4", "cmd admin setslot sword");
        assertSays(out, "admin", "The Sword slot has been set to 4");
        // The usage text must appear twice, once for a missing argument and once for the unknown
        // slot name "axe".
        assertEquals(2, run("cmd admin setslot", "cmd admin setslot axe").split("Use /setslot <sword/stick/blocks/statsskull>!").length - 1);
        out = run("hold admin 7", "cmd admin setslot statsskull");
        assertSays(out, "admin", "the Stats Skull slot has been set to 7");
        // Setting the stats head slot is what reports the slots step as done.
        assertSays(out, "admin", "§7Great! You've set the slots. Now continue setting the spawn and the heights.");
        // Slots never set are saved as 0. The four keys sit in this order under one section.
        assertTrue(read("InvManager/inventory.yml").contains("swordslot: 4\n  blockslot: 0\n  stickslot: 0\n  headslot: 7\n"));
    }

    @Test
    public void setSpawnSavesPositionAndFacing() {
        String out = run("op admin", "join admin", "move admin 10.5 65 -3.5 90.3 12.5", "cmd admin setspawn");
        assertSays(out, "admin", "§7You've set the spawn!");
        assertSays(out, "admin", "Great! You've set the spawn. Now continue setting the slots and the heights. In order to set the spawn properly please reload the server, otherwise it'll bug.");
        // A player joining after setspawn, with no restart here, is placed at the saved position
        // and facing.
        assertTrue(run("join bob", "look bob").contains("bob at 10.5 65.0 -3.5 90.3 12.5 "));
    }

    @Test
    public void setHeightSavesSenderY() throws Exception {
        String out = run("op admin", "join admin", "move admin 0 70.5 0", "cmd admin setheight peace");
        assertSays(out, "admin", "§7The peace height has been set!");
        assertSays(out, "admin", "Great! You've set the height. Now continue setting the slots and the spawn.");
        out = run("move admin 0 40.5 0", "cmd admin setheight death", "cmd admin setheight");
        assertSays(out, "admin", "§7The death height has been set!");
        assertSays(out, "admin", "§7Use /setheight <death/peace>");
        // Death height is saved as y and peace height as noDamageY, next to each other.
        assertTrue(read("Config/config.yml").contains("y: 40.5\n  noDamageY: 70.5\n"));
    }

    @Test
    public void setupShowsHelpAndLeavesProgress() throws Exception {
        run("op admin", "join admin");
        assertSays(run("cmd admin setup"), "admin", "§7Use /setup <slots/spawn/setY>!");
        // Lower-case "sety" is accepted although the help spells setY.
        String out = run("cmd admin setup sety");
        assertSays(out, "admin", "By executing this command you can set the Death Height and the Peace Height. The Command is /setheight.");
        // Help subcommands only explain and record no setup progress.
        assertFalse(out, out.contains("Great!"));
        assertFalse(read("Setup/setupdone.yml").contains("true"));
        // With the slots step done, the spawn help is followed by a progress line naming what is
        // left.
        out = run("cmd admin setslot statsskull", "cmd admin setup spawn");
        assertSays(out, "admin", "By executing this command you can determine where the player spawns. The command is /setspawn.");
        assertSays(out, "admin", "§7Great! You've defined the slots. Now continue setting the heights and the spawn.");
    }

    @Test
    public void setupProgressLeadsToCompletion() {
        // Ops see this on join until the setup is complete.
        String hint = "Hey! Thanks for downloading my Plugin. In order to use it, you need to set up a few things. You can get started by executing the command /setup.";
        assertSays(run("op admin", "join admin"), "admin", hint);
        // Each step's progress message lists only the steps still missing. Spawn, then peace
        // height, then the stats head slot completes the setup, without the death height being
        // set.
        assertSays(run("move admin 1 60 1", "cmd admin setspawn"), "admin", "Great! You've set the spawn. Now continue setting the slots and the heights. In order to set the spawn properly please reload the server, otherwise it'll bug.");
        assertSays(run("move admin 1 70 1", "cmd admin setheight peace"), "admin", "Great! You've set the height. Now continue setting the slots.");
        assertSays(run("cmd admin setslot statsskull"), "admin", "§7Great! You completed the setup.");
        // After completion the hint is no longer shown on join.
        assertFalse(run("quit admin", "join admin").contains(hint));
    }

    @Test
    public void joinResetsAndGivesKitOnceSpawnIsSaved() throws Exception {
        String out = run("join bob", "look bob");
        // Before any setup, the join message shows and the player stays at the world spawn 0 64 0.
        // No "slot " line appears, so no kit is given.
        assertTrue(out, out.contains("§ebob joined the game\nbob at 0.0 64.0 0.0 0.0 0.0 health 20.0 food 20 level 0 "));
        assertFalse(out, out.contains("slot "));
        arena();
        out = run("join bob", "look bob");
        // Once the arena is set, the join message is suppressed.
        assertFalse(out, out.contains("joined the game"));
        assertTrue(out, out.contains("bob at 10.5 65.0 -3.5 90.3 12.5 "));
        // bob quits first so his next join is fresh. The sword slot moves to 5 without a restart,
        // and the next kit uses it.
        run("quit bob", "op admin", "join admin", "hold admin 5", "cmd admin setslot sword");
        out = run("join bob", "look bob");
        assertTrue(out, out.contains("slot 5: GOLD_SWORD"));
        assertFalse(out, out.contains("slot 1:"));
    }

    @Test
    public void kitIsNamedUnbreakableAndAtSavedSlots() throws Exception {
        arena();
        String out = run("join bob", "look bob");
        // The sword carries DAMAGE_ALL 1 and is unbreakable. Its lore is printed empty.
        assertTrue(out, out.contains("slot 1: GOLD_SWORD x1 {DAMAGE_ALL=1} \"§aGoldsword\" lore [] unbreakable\n"));
        // The 64 sandstone blocks are the only kit item without the unbreakable flag.
        assertTrue(out, out.contains("slot 2: SANDSTONE x64 {} \"§aBlocks\" lore []\n"));
        assertTrue(out, out.contains("slot 3: STICK x1 {KNOCKBACK=1} \"§aKnockstick\" lore [] unbreakable\n"));
        // The stats head has data value 3 and is owned by the player who joined, here bob. It is
        // the only kit item with a lore line.
        assertTrue(out, out.contains("slot 8: SKULL_ITEM:3 x1 {} \"§aStats\" lore [§eRightclick to see your stats..] unbreakable owner bob\n"));
        // The four leather armour pieces are given too, all unbreakable.
        assertTrue(out, out.contains("boots: LEATHER_BOOTS x1 {} \"§aBoots\" lore [] unbreakable\n"
                + "leggings: LEATHER_LEGGINGS x1 {} \"§aLeggings\" lore [] unbreakable\n"
                + "chestplate: LEATHER_CHESTPLATE x1 {} \"§aChestplate\" lore [] unbreakable\n"
                + "helmet: LEATHER_HELMET x1 {} \"§aHelmet\" lore [] unbreakable\n"));
    }

    @Test
    public void killCountsForKillerAndVictim() throws Exception {
        arena();
        // "die bob alice" kills bob with alice as killer. Both get a message, and no vanilla death
        // or drop output appears.
        String out = run("join alice", "join bob", "die bob alice");
        assertSays(out, "alice", "§7You killed §cbob§7!");
        assertSays(out, "bob", "You were killed by §calice§7!");
        assertFalse(out, out.contains("slain") || out.contains("dropped"));
        // The killer gains a regeneration effect.
        assertTrue(run("look alice").contains("effects [REGENERATION 40 3]"));
        // The victim is respawned at once at the saved spawn, at full health.
        assertTrue(run("look bob").contains("bob at 10.5 65.0 -3.5 90.3 12.5 health 20.0"));
        // Slot 8 holds the stats head, so this right click shows alice's single kill.
        assertSays(run("click alice 8 right"), "alice", "§7Kills: §e1");
        // A death with no killer sends "You died!" and still counts as a death.
        out = run("die bob", "click bob 8 right");
        assertSays(out, "bob", "§7You died!");
        assertSays(out, "bob", "§7Deaths: §e1");
    }

    @Test
    public void respawnAtSpawnWithKitAndNoVelocity() throws Exception {
        arena();
        // A hit gives bob velocity, which the respawn below must reset to zero.
        assertTrue(run("join alice", "join bob", "move bob 5 60 5", "hit alice bob", "look bob").contains("velocity 0.0 0.4 0.4"));
        String out = run("die bob", "look bob");
        assertTrue(out, out.contains("bob at 10.5 65.0 -3.5 90.3 12.5 health 20.0 food 20 level 0 fire 0 velocity 0.0 0.0 0.0 "));
        assertTrue(out, out.contains("slot 1: GOLD_SWORD"));
    }

    @Test
    public void noHitsAtOrAbovePeaceHeight() throws Exception {
        arena();
        String out = run("join alice", "join bob", "move bob 0 70.5 0", "hit alice bob");
        // At exactly the peace height 70.5 the hit is cancelled and the attacker told.
        assertTrue(out, out.contains("cancelled"));
        assertSays(out, "alice", "§7You can't attack here!");
        // At 70.2, just below, nothing is printed, so the hit goes through.
        assertEquals("", run("move bob 0 70.2 0", "hit alice bob"));
    }

    @Test
    public void fallingBelowDeathHeightRespawns() throws Exception {
        arena();
        // Standing exactly at the death height 40.5 triggers nothing, so only heights strictly
        // below count.
        assertEquals("", run("join alice", "join bob", "move bob 0 60 0", "hit alice bob", "move bob 0 40.5 0"));
        String out = run("move bob 3 40.2 3", "look bob");
        // Going below 40.5 plays the sound first, then resets the player at the spawn.
        assertTrue(out, out.startsWith("[bob] sound IRONGOLEM_HIT\n"
                + "bob at 10.5 65.0 -3.5 90.3 12.5 health 20.0 food 20 level 0 fire 0 velocity 0.0 0.0 0.0 "));
        assertTrue(out, out.contains("slot 1: GOLD_SWORD"));
        // The fall counts as a death.
        assertSays(run("click bob 8 right"), "bob", "§7Deaths: §e1");
    }

    @Test
    public void placedBlocksVanishUnlessBuilding() {
        // bob does not build and admin does. After a wait of 99 bob's block is still there.
        run("op admin", "join admin", "join bob", "cmd admin build", "place bob 1 64 1 SANDSTONE", "place admin 2 64 2 SANDSTONE", "wait 99");
        assertEquals("SANDSTONE\n", run("block 1 64 1"));
        run("wait 1");
        // After one more wait bob's block is gone, while the builder's block stays.
        assertEquals("AIR\nSANDSTONE\n", run("block 1 64 1", "block 2 64 2"));
    }

    @Test
    public void serverRulesHold() {
        run("op admin", "join admin", "join bob", "cmd admin build");
        // For a non-builder, hunger, fall damage, weather change, pickup and block break are each
        // cancelled.
        assertEquals("cancelled\ncancelled\ncancelled\ncancelled\ncancelled\n", run("hunger bob", "fall bob", "weather", "pickup bob", "break bob 1 64 1"));
        // A builder may pick up and break blocks, and quitting prints nothing.
        assertEquals("", run("pickup admin", "break admin 1 64 1", "quit bob"));
    }

    @Test
    public void rightClickOnStatsHeadShowsStats() throws Exception {
        arena();
        // alice kills bob twice and bob kills alice three times, so alice has 2 kills and 3
        // deaths. The K/D 2/3 shows as 0.67.
        run("join alice", "join bob", "die bob alice", "die bob alice", "die alice bob", "die alice bob", "die alice bob");
        String out = run("click alice 8 right");
        assertTrue(out, out.startsWith("[alice] " + PREFIX + "§7Kills: §e2\n"));
        assertSays(out, "alice", "§7Deaths: §e3");
        assertSays(out, "alice", "§7K/D: §e0.67");
        // The kills line comes first and the cancellation is printed last.
        assertTrue(out, out.endsWith("cancelled\n"));
        // A left click on the head, or a right click on the sword slot, prints nothing and is not
        // cancelled.
        assertEquals("", run("click alice 8 left", "click alice 1 right"));
    }
}
