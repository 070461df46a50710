/*
 * Runs the plug-in end to end on the stub server: run optionally writes config.yml into a
 * temporary plugins folder, loads the plug-in, performs each console line and returns everything
 * printed. The output buffer is an instance field, so several run calls in one test add to one
 * string, while JUnit starts each test method with a new buffer.
 */
package net.jaldabex.cech;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CechModTest {

    @TempDir
    File plugins;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    private File config() {
        return new File(plugins, "CommandEChest/config.yml");
    }

    private String run(String yaml, String... lines) throws Exception {
        if (yaml != null) {
            config().getParentFile().mkdirs();
            Files.writeString(config().toPath(), yaml);
        }
        Server server = new Server(new PrintStream(output, true));
        server.load(plugins);
        for (String line : lines) {
            server.perform(line);
        }
        return output.toString();
    }

    @Test
    void firstStartWritesDefaultsThatLetAnyPlayerOpenTheirOwnChest() throws Exception {
        assertTrue(run(null, "Alex /echest").contains("Alex has open: own ender chest"));
        assertEquals("whitelistEnabled: false\nAllowAll: true\nwhitelist: [Player1, Player2]\n", Files.readString(config().toPath()));

        assertTrue(config().delete());
        ((CechMod) CechMod.plugin).reloadPluginConfig();
        assertTrue(config().exists());
    }

    @Test
    void existingWhitelistIsKeptAndOnlyListedPlayersOpen() throws Exception {
        String out = run("whitelistEnabled: true\nAllowAll: false\nwhitelist: [Steve]\n", "Steve /echest", "Alex /echest", "console /echest");
        assertTrue(out.contains("Steve has open: own ender chest"));
        assertTrue(out.contains("Alex: " + ChatColor.RED + "You do not have permission to use this command.\nAlex has open: nothing"));
        // The leading newline shows the console sent this, since only player messages carry a name
        // prefix.
        assertTrue(out.contains("\nOnly players can use this command.\n"));
        // The buffer keeps the first run's text, which had no "Steve has open: nothing", so this
        // match comes from the second run.
        assertTrue(run("whitelistEnabled: false\nAllowAll: false\nwhitelist: [Steve]\n", "Steve /echest").contains("Steve has open: nothing"));
    }

    @Test
    void whitelistTogetherWithAllowAllOpensNothing() throws Exception {
        // "Steve op" has no slash, so no command runs; it only makes Steve op before his /echest.
        String out = run("whitelistEnabled: true\nAllowAll: true\nwhitelist: [Steve]\n", "Alex /echest", "Steve op", "Steve /echest");
        assertTrue(out.contains("Alex: " + ChatColor.RED + "Command is not set up correctly. Please contact"));
        assertTrue(out.contains("Steve: " + ChatColor.RED + "Command is not set up correctly. Please go to"));
        assertFalse(out.contains("own ender chest"));
    }

    @Test
    void pickupInTheEnderChestViewRemovesEveryEqualStack() throws Exception {
        String view = " " + ChatColor.BLUE + "Ender Chest";
        String out = run(null, "Steve put DIAMOND 3", "Steve put DIRT 1", "Steve put DIAMOND 3", "Steve put DIAMOND 2",
                "Steve click PLACE_ALL DIAMOND 3" + view, "Steve click PICKUP_ALL DIAMOND 3 Ender Chest",
                "Steve click PICKUP_HALF DIAMOND 3" + view);
        // The earlier plain-titled PICKUP_ALL left the chest as it was; the PICKUP_HALF in the
        // blue view removed both DIAMOND x3 stacks but kept DIAMOND x2, since stack equality
        // includes the amount.
        assertTrue(out.endsWith("chest: [DIAMOND x3, DIRT x1, DIAMOND x3, DIAMOND x2]\nSteve has open: nothing; ender chest: [DIRT x1, DIAMOND x2]\n"));
    }
}
