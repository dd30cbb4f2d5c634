// Stand-in for a Minecraft server: loads the plug-in jar named by its argument, then takes typed lines until "stop".
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface implemented by the server software, this is a class
 * whose main runs one plug-in against typed lines.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	public PluginManager getPluginManager() { return pluginManager; }

	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Map<String, Map<String, Object>> commands = (Map) yml.get("commands");
		// Fields are set directly instead of through Bukkit's plugin loader, and each run makes a
		// fresh Server, so listeners from earlier runs in the same JVM are gone.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.server = new Server();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		plugin.description = new PluginDescriptionFile(String.valueOf(yml.get("version")));
		plugin.onEnable();
		PluginManager events = plugin.server.pluginManager;
		Player player = new Player();
		CommandSender console = message -> System.out.println("[CONSOLE] " + message);
		Scanner input = new Scanner(System.in);
		for (String line; input.hasNextLine() && !(line = input.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("tab")) {
				// The buffer is the text after "tab ", e.g. "/ba e" from "tab /ba e"; unlike
				// Bukkit's event, no sender is passed.
				TabCompleteEvent event = new TabCompleteEvent(line.substring(4));
				events.callEvent(event);
				System.out.println("Completions: " + event.getCompletions());
			} else if (words[0].equals("place")) {
				// A new stand starts with arms off, so the printed value shows what the listeners
				// set.
				ArmorStand stand = new ArmorStand();
				events.callEvent(new EntityPlaceEvent(stand, EntityType.valueOf(words[1])));
				System.out.println("Armor stand has arms: " + stand.hasArms());
			} else if (words[0].equals("click")) {
				// The click always hits whatever inventory the player last opened.
				InventoryClickEvent event = new InventoryClickEvent(player, Integer.parseInt(words[1]));
				events.callEvent(event);
				System.out.println("Click cancelled: " + event.isCancelled());
			} else {
				// With a leading "/" the player typed the command, else the console.
				CommandSender sender = line.startsWith("/") ? player : console;
				String label = words[0].replaceFirst("^/", "");
				// Only labels listed under commands in plugin.yml are known; Bukkit also accepts
				// each command's aliases and checks permissions.
				if (!commands.containsKey(label)) {
					sender.sendMessage("Unknown command");
				} else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(String.valueOf(commands.get(label).get("usage")).replace("<command>", label));
				}
			}
		}
		plugin.onDisable();
	}
}
