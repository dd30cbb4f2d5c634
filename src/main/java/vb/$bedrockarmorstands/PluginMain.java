/*
 * Bukkit plugin that gives newly placed armor stands arms while a global flag holds the string
 * "true". On enable it registers itself and the GUIManager as listeners, registers two 27-slot
 * chest GUIs under the ids "Menu" and "Debug", and loads the flag from config.yml. The /ba command
 * sets the flag, reports the version or opens a GUI. GUIClickEvent handling moves between the two
 * menus and prints the flag. Every comparison goes through checkEquals, which compares numbers by
 * value, so an int slot matches a double literal.
 */
package vb.$bedrockarmorstands;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings({"all"})
public class PluginMain extends JavaPlugin implements Listener {

	// Set at the start of onEnable, so getInstance returns null until the plugin has been enabled.
	private static PluginMain instance;
	// Starts as the config's DefaultActivity value; "/ba enable|disable" sets it to "true" or "false"
	public static Object globalStatus;
	
	@Override
	public void onEnable() {
		instance = this;
		this.getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config.yml only when the data folder lacks one, so the file read at
		// the end of onEnable normally exists.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(GUIManager.getInstance(), this);
		// Each builder returns a fresh 27-slot (three-row) inventory, or null if building throws.
		// Slots 10 and 18 here must stay in step with the slot checks in onGUIClick.
		GUIManager.getInstance().register("Debug", (guiPlayer) -> {
			try {
				Inventory guiInventory = Bukkit.createInventory(new GUIIdentifier("Debug"), 27, "BA: Debug Menu");
				guiInventory.setItem(10, getNamedItemWithLore(Material.COMMAND_BLOCK, ChatColor.translateAlternateColorCodes('&', "&fShow Variables"), new ArrayList<>(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Displays all variables and their respective statuses")))));
				guiInventory.setItem(12, getNamedItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', "&cCOMING SOON")));
				guiInventory.setItem(14, getNamedItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', "&cCOMING SOON")));
				guiInventory.setItem(16, getNamedItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', "&cCOMING SOON")));
				guiInventory.setItem(18, getNamedItem(Material.ARROW, ChatColor.translateAlternateColorCodes('&', "&fBack")));
				return guiInventory;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}, true);
		GUIManager.getInstance().register("Menu", (guiPlayer) -> {
			try {
				Inventory guiInventory = Bukkit.createInventory(new GUIIdentifier("Menu"), 27, "BA: Main Menu");
				guiInventory.setItem(10, getNamedItem(Material.REPEATING_COMMAND_BLOCK, ChatColor.translateAlternateColorCodes('&', "&fDebug Menu")));
				guiInventory.setItem(12, getNamedItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', "&cCOMING SOON")));
				guiInventory.setItem(14, getNamedItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', "&cCOMING SOON")));
				guiInventory.setItem(16, getNamedItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', "&cCOMING SOON")));
				return guiInventory;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}, true);
		try {
			// The file is read straight from disk. If DefaultActivity is missing, getString gives
			// null, checkEquals(null, "true") is false, and armor stands get no arms until "/ba
			// enable".
			globalStatus = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")).getString("DefaultActivity");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDisable() {
	}
	
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] commandArgs) {
		if (command.getName().equalsIgnoreCase("")) {
			
			return true;
		}
		if (command.getName().equalsIgnoreCase("ba")) {
			try {
				// The first argument is null only when no arguments were given, which opens the
				// main menu. Otherwise each subcommand is tested on its own, and an unknown word
				// does nothing. The Player casts throw for a console sender; that exception is
				// caught below and only printed.
				if (!((commandArgs.length > 0 ? commandArgs[0] :null) == null)) {
					if (checkEquals(commandArgs.length > 0 ? commandArgs[0] :null, "enable")) {
						globalStatus = "true";
						commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[&eBA&c] &fSet Global Plugin Functionality to &aTrue"));
					}
					if (checkEquals(commandArgs.length > 0 ? commandArgs[0] :null, "disable")) {
						globalStatus = "false";
						commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[&eBA&c] &fSet Global Plugin Functionality to &cFalse"));
					}
					if (checkEquals(commandArgs.length > 0 ? commandArgs[0] :null, "version")) {
						commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c[&eBA&c] &6Bedrock Armorstands &fis running version: ") + getInstance().getDescription().getVersion());
					}
					if (checkEquals(commandArgs.length > 0 ? commandArgs[0] :null, "debug")) {
						GUIManager.getInstance().open("Debug", (Player) commandSender);
					}
					if (checkEquals(commandArgs.length > 0 ? commandArgs[0] :null, "gui")) {
						GUIManager.getInstance().open("Menu", (Player) commandSender);
					}
				} else if ((commandArgs.length > 0 ? commandArgs[0] :null) == null) {
					GUIManager.getInstance().open("Menu", (Player) commandSender);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning true stops Bukkit from echoing the command's usage text.
			return true;
		}
		return true;
	}
	
	public static void procedure(String identifier, List args) throws Exception {
	}
	
	public static Object function(String identifier, List args) throws Exception {
		return null;
	}
	
	// A List is returned as the same object. Arrays are copied element by element through
	// reflection, so primitive arrays work too. Collections are copied, iterators are drained, and
	// any other value becomes a one-element list. A null input throws at getClass().
	public static List createList(Object input) {
		if (input instanceof List<?>) {
			return (List<?>) input;
		}
		List<Object> list = new ArrayList<>();
		if (input.getClass().isArray()) {
			for (int i = 0, l = Array.getLength(input); i < l; i++) {
				list.add(Array.get(input, i));
			}
		} else if (input instanceof Collection<?>) {
			list.addAll((Collection<?>) input);
		} else if (input instanceof Iterator<?>) {
			((Iterator<?>) input).forEachRemaining(list::add);
		} else {
			list.add(input);
		}
		return list;
	}
	
	// Copies a jar resource into the data folder only when no file exists there, so edited files
	// are never overwritten. Parent directories are created first because Files.copy needs them.
	public static void createResourceFile(String fileName) {
		Path path = getInstance().getDataFolder()
		                         .toPath()
		                         .resolve(fileName);
		if (Files.notExists(path)) {
			try (InputStream inputStream = PluginMain.class.getResourceAsStream("/" + fileName)) {
				Files.createDirectories(path.getParent());
				Files.copy(inputStream, path);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public static PluginMain getInstance() { return instance; }
	// The flag must equal the String "true". A Boolean true would not match, because String.equals
	// rejects non-strings.
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityPlace(EntityPlaceEvent event) throws Exception {
		if (checkEquals(globalStatus, "true")) {
			if (checkEquals(event.getEntityType(), EntityType.ARMOR_STAND)) {
				((ArmorStand) event.getEntity()).setArms(true);
			}
		}
	}
	// Debug slot 10 prints the flag and slot 18 returns to the main menu. Main-menu slot 10 opens
	// Debug. For example, an int slot of 10 becomes 10.0 inside checkEquals and equals the literal
	// 10.0.
	@EventHandler
	public void onGUIClick(GUIClickEvent event) throws Exception {
		if (event.getID().equalsIgnoreCase("Debug"))  {
			if (checkEquals(event.getSlot(), 10.0)) {
				event.getWhoClicked().sendMessage(String.valueOf(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&c[&eBA&c] &fAll active variables:"), "armorstandactive: " + globalStatus)));
			} else  if (checkEquals(event.getSlot(), 18.0)) {
				GUIManager.getInstance().open("Menu", event.getWhoClicked());
			}
			return;
		} else  if (event.getID().equalsIgnoreCase("Menu"))  {
			if (checkEquals(event.getSlot(), 10.0)) {
				GUIManager.getInstance().open("Debug", event.getWhoClicked());
			}
			return;
		}
	}
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) throws Exception {
		
	}
	@EventHandler(priority = EventPriority.NORMAL)
	public void onTabComplete(TabCompleteEvent event) throws Exception {
		// Completions appear only when the buffer is exactly "/ba " with the trailing space. Once
		// a letter is typed nothing matches, so the list is never filtered.
		if (checkEquals(event.getBuffer(), "/ba ")) {
			event.setCompletions(new ArrayList<>(Arrays.asList("enable", "disable", "version", "debug", "gui")));
		}
	}
	// When the material has no item meta (getItemMeta returns null), the plain item is returned
	// without name or lore.
	public static ItemStack getNamedItemWithLore(Material material, String title, List<String> lore) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		if(meta != null) {
			meta.setDisplayName(title);
			meta.setLore(lore);
			item.setItemMeta(meta);
		}
		return item;
	}
	// Same as getNamedItemWithLore but without lore. A null meta again leaves the item unnamed.
	public static ItemStack getNamedItem (Material material, String title) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		if(meta != null) {
			meta.setDisplayName(title);
			item.setItemMeta(meta);
		}
		return item;
	}
	// A null on either side gives false, even when both are null. Two Numbers compare by double
	// value, so Integer 10 equals Double 10.0. Anything else uses equals, so "10" and 10 are not
	// equal.
	public static boolean checkEquals (Object obj1, Object obj2) {
		if (obj1 == null || obj2 == null) return false;
		if (obj1 instanceof Number && obj2 instanceof Number) {
			return ((Number)obj1).doubleValue() == ((Number)obj2).doubleValue();
		}
		return obj1.equals(obj2);
	}
}
