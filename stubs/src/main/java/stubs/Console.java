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
			Thread.sleep(50);
		}
	}

	private static void handle(Server server, CommandSender console, String[] w, String line) {
		switch (w[0]) {
		case "" -> {
		}
		case "join" -> server.join(w[1], location(server, w, 2));
		case "op" -> server.getPlayer(w[1]).setOp(true);
		case "tp" -> server.getPlayer(w[1]).teleport(location(server, w, 2));
		case "rg" -> ((WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard")).getRegionManager(server.getWorld(w[1]))
				.addRegion(new ProtectedRegion(w[2], i(w[3]), i(w[4]), i(w[5]), i(w[6]), i(w[7]), i(w[8])));
		case "sudo" -> server.dispatchCommand(server.getPlayer(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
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

	private static Location location(Server server, String[] w, int at) {
		return new Location(server.getWorld(w[at]), Double.parseDouble(w[at + 1]), Double.parseDouble(w[at + 2]), Double.parseDouble(w[at + 3]));
	}

	private static int i(String number) {
		return Integer.parseInt(number);
	}
}
