// Stand-in for the Bukkit server, not the real thing: it loads the plugins that a plugin.yml on the
// classpath names, keeps players, worlds and scoreboards, fires events, runs commands and ticks.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final List<Player> players = new ArrayList<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	/** Creates each plugin.yml's main class, gives it its name, data folder and commands, then enables them all. */
	@SuppressWarnings("unchecked")
	public void loadPlugins() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<JavaPlugin> loaded = new ArrayList<>();
		// Reads plugin.yml from the classpath rather than plugin jars, skips onLoad, and ignores
		// depend order, which Bukkit uses when loading.
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> description;
			try (InputStream in = url.openStream()) {
				description = new Yaml().load(in);
			}
			String name = (String) description.get("name");
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
			Map<String, PluginCommand> declared = new HashMap<>();
			Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
			entries.forEach((command, properties) -> declared.put(command, new PluginCommand(command, String.valueOf(properties.getOrDefault("usage", "")))));
			plugin.init(name, new File(pluginsFolder, name), declared);
			commands.putAll(declared);
			pluginManager.addPlugin(plugin);
			loaded.add(plugin);
		}
		for (JavaPlugin plugin : loaded) {
			plugin.onEnable();
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Makes a world for any new name, whereas Bukkit returns null for a world that is not loaded.
	 */
	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public Player join(String name, Location location) {
		Player player = new Player(name, location);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public Player getPlayer(String name) {
		// Exact, case-sensitive match; Bukkit's getPlayer also matches a case-insensitive prefix
		// of a name.
		return players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
	}

	/** Runs a command line, without its slash, as the sender typed it. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		command.execute(sender, words[0], args);
	}

	public void tick() {
		scheduler.tick();
	}
}
