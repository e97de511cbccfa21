// Stand-in for a Bukkit server's console, not the real thing: loads the plugins on the classpath
// with their data under ./plugins, ticks 20 times a second and reads console lines between ticks.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.loadPlugins();
		CommandSender console = new CommandSender("Console");
		console.setOp(true);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				System.err.println(e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		System.out.println("Server started; type a console line, or stop.");
		while (true) {
			server.tick();
			for (String line; (line = lines.poll()) != null;) {
				if (line.trim().equals("stop")) {
					System.out.println("Server stopped.");
					return;
				}
				try {
					handle(server, console, line.trim().split("\\s+"), line);
				} catch (RuntimeException e) {
					System.out.println("Cannot run '" + line + "': " + e);
				}
			}
			// Sleeps a fixed 50 ms after each tick's work, so ticks come somewhat slower than a
			// server's steady 20 a second.
			Thread.sleep(50);
		}
	}

	private static void handle(Server server, CommandSender console, String[] words, String line) {
		switch (words[0]) {
		case "" -> {
		}
		case "join" -> server.join(words[1], location(server, words, 2));
		case "op" -> server.getPlayer(words[1]).setOp(true);
		case "tp" -> server.getPlayer(words[1]).teleport(location(server, words, 2));
		case "rg" -> ((WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard")).getRegionManager(server.getWorld(words[1]))
				.addRegion(new ProtectedRegion(words[2], coordinate(words[3]), coordinate(words[4]), coordinate(words[5]), coordinate(words[6]), coordinate(words[7]), coordinate(words[8])));
		case "sudo" -> server.dispatchCommand(server.getPlayer(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
		case "tags" -> {
			for (Player p : server.getOnlinePlayers()) {
				Team team = p.getScoreboard().getTeam("Hide");
				boolean main = p.getScoreboard() == Bukkit.getScoreboardManager().getMainScoreboard();
				System.out.println(p.getName() + ": " + (main ? "main" : "own") + " scoreboard, Hide team "
						+ (team == null ? "none" : team.getEntries() + " " + team.getNameTagVisibility()));
			}
		}
		default -> server.dispatchCommand(console, line);
		}
	}

	private static Location location(Server server, String[] words, int at) {
		return new Location(server.getWorld(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]), Double.parseDouble(words[at + 3]));
	}

	private static int coordinate(String number) {
		return Integer.parseInt(number);
	}
}
