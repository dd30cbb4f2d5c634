/*
 * Runs org.bukkit.Server's main over the compiled plug-in in target/classes with scripted input
 * and compares all it prints, errors included. The tests share config.yml on disk, so each run
 * sees the file the previous one left.
 */
package vb.$bedrockarmorstands;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class PluginMainTest {

	static final Path DATA = Path.of("plugins/BedrockArmorstands");

	// Starts the stand-in server on the built plug-in, types the lines and returns what it prints.
	static String run(String... lines) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// No "stop" line is added; the server's loop ends when this input runs out.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(bytes, true, UTF_8));
		// Stack traces land in the captured text too, which the console check below relies on.
		System.setErr(System.out);
		Server.main(new String[] { "target/classes" });
		System.setOut(out);
		System.setErr(err);
		// Drops each § with the character after it, so "§a[BA]" becomes "[BA]".
		return bytes.toString(UTF_8).replaceAll("\u00a7.", "");
	}

	@Test
	void commandsSwitchArmsAndAnswer() throws Exception {
		// With config.yml removed, the first placement must already give arms. "/ba nothing" has
		// no expected line, so an unknown subcommand prints nothing.
		Files.deleteIfExists(DATA.resolve("config.yml"));
		assertEquals("""
				Armor stand has arms: true
				[Steve] [BA] Set Global Plugin Functionality to False
				Armor stand has arms: false
				[CONSOLE] [BA] Set Global Plugin Functionality to True
				Armor stand has arms: true
				[Steve] [BA] Bedrock Armorstands is running version: 1.0.0
				Completions: [enable, disable, version, debug, gui]
				Completions: []
				""", run("place ARMOR_STAND", "/ba disable", "place ARMOR_STAND", "ba enable", "place ARMOR_STAND", "/ba nothing",
				"/ba version", "tab /ba ", "tab /ba e"));
		// A quoted 'false' and a plain true must both be read as the setting.
		Files.writeString(DATA.resolve("config.yml"), "DefaultActivity: 'false'");
		assertEquals("Armor stand has arms: false\n", run("place ARMOR_STAND"));
		Files.writeString(DATA.resolve("config.yml"), "DefaultActivity: true");
		assertEquals("Armor stand has arms: true\n", run("place ARMOR_STAND"));
	}

	@Test
	void menusOpenAndTheirClicksAreCancelled() throws Exception {
		String soon = "  12: BARRIER COMING SOON\n  14: BARRIER COMING SOON\n  16: BARRIER COMING SOON\n";
		String menu = "[Steve] opens BA: Main Menu\n  10: REPEATING_COMMAND_BLOCK Debug Menu\n" + soon;
		String debug = "[Steve] opens BA: Debug Menu\n  10: COMMAND_BLOCK Show Variables [Displays all variables and their respective statuses]\n"
				+ soon + "  18: ARROW Back\n";
		String cancelled = "Click cancelled: true\n";
		// Each click's menu prints before its "Click cancelled" line, because the server reports
		// cancellation only after the handlers return.
		assertEquals(menu + menu + debug + cancelled + debug + "[Steve] [BA] Set Global Plugin Functionality to False\n"
				+ "[Steve] [[BA] All active variables:, armorstandactive: false]\n" + cancelled + menu + cancelled,
				run("/ba", "/ba gui", "click 10", "/ba debug", "/ba disable", "click 10", "click 18"));
		// The console's debug command must fail with a ClassCastException yet leave the server
		// running, as the later version answer shows.
		String console = run("ba debug", "ba version");
		assertTrue(console.startsWith("java.lang.ClassCastException"));
		assertTrue(console.endsWith("running version: 1.0.0\n"));
	}

	@Test
	void helpersCopyResourcesAndMakeLists() throws Exception {
		// Enables the plug-in once with no input before its static helpers are used.
		run();
		Path copy = DATA.resolve("plugin.yml");
		Files.deleteIfExists(copy);
		PluginMain.createResourceFile("plugin.yml");
		assertTrue(Files.readString(copy).startsWith("name: BedrockArmorstands"));
		Files.writeString(copy, "kept");
		PluginMain.createResourceFile("plugin.yml");
		assertEquals("kept", Files.readString(copy));
		// A List comes back as the same object; int arrays, sets and iterators become new lists of
		// their elements, and any other value becomes a one-element list.
		List<Object> list = List.of(1);
		assertSame(list, PluginMain.createList(list));
		assertEquals(List.of(1, 2), PluginMain.createList(new int[] { 1, 2 }));
		assertEquals(List.of(3), PluginMain.createList(Set.of(3)));
		assertEquals(List.of(4), PluginMain.createList(List.of(4).iterator()));
		assertEquals(List.of("x"), PluginMain.createList("x"));
	}
}
