/*
 * Runs the HideNametags plugin on the stub server and checks its replies, its saved config.yml and
 * each player's board. Every test starts with an empty plugins folder, joins players at chosen
 * spots, may add WorldGuard regions, and runs hidenametags lines as the op console or as a player.
 * assertHidden is the shared check: each online player owns a board whose Hide team, set to NEVER,
 * holds exactly the given names. Moves and ticks show which events refresh those boards.
 */
package me.cybevo.hidenametags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Team;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class HideNametagsTest {
	/**
	 * A fresh empty folder per test serves as the plugins folder, so no config.yml carries over
	 * from another test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private final CommandSender console = new CommandSender("Console");

	@Before
	public void start() throws Exception {
		console.setOp(true);
		// Each Server replaces Bukkit's static server, so calling start again mid-test restarts
		// over the same folder.
		server = new Server(folder.getRoot());
		server.loadPlugins();
	}

	private Player join(String name, String world, double x, double z) {
		return server.join(name, new Location(server.getWorld(world), x, 64, z));
	}

	private void region(String world, String id, int x1, int z1, int x2, int z2) {
		WorldGuardPlugin worldGuard = (WorldGuardPlugin) server.getPluginManager().getPlugin("WorldGuard");
		// Regions span heights 0 to 255 and both corners are inclusive, so 0 to 10 holds blocks 0
		// through 10 in x and z.
		worldGuard.getRegionManager(server.getWorld(world)).addRegion(new ProtectedRegion(id, x1, 0, z1, x2, 255, z2));
	}

	/** The replies to a command line. */
	private List<String> run(CommandSender sender, String line) {
		// Only replies added by this line are returned, copied so that later messages do not
		// change the result.
		int before = sender.getMessages().size();
		server.dispatchCommand(sender, line);
		return List.copyOf(sender.getMessages().subList(before, sender.getMessages().size()));
	}

	private List<String> run(String line) {
		return run(console, line);
	}

	/** Each online player's own board hides exactly these players, with NEVER. */
	private void assertHidden(String... names) {
		for (Player viewer : server.getOnlinePlayers()) {
			assertNotSame(Bukkit.getScoreboardManager().getMainScoreboard(), viewer.getScoreboard());
			Team team = viewer.getScoreboard().getTeam("Hide");
			assertEquals(NameTagVisibility.NEVER, team.getNameTagVisibility());
			// Names the failing viewer. With no names, the Hide team must still exist and be
			// empty, since a missing team is null and fails the visibility check.
			assertEquals(viewer.getName(), Set.of(names), team.getEntries());
		}
	}

	private Map<String, Object> config() throws Exception {
		try (Reader reader = new FileReader(new File(folder.getRoot(), "HideNametags/config.yml"))) {
			return new Yaml().load(reader);
		}
	}

	@Test
	public void startWritesDefaultsAndRestartKeepsStoredValues() throws Exception {
		// Defaults on a fresh start: hiding on, both modes off, one entry in each list.
		assertEquals(Map.of("HideEnable", true, "HideWorlds", false, "HideRegions", false, "HideWorldlist", List.of("world"), "HideRegionsList", List.of("region1")), config());
		run("hidenametags disable");
		assertEquals(false, config().get("HideEnable"));

		// Restart: the stored false must beat the default true, leaving Alice shown and the file
		// unchanged.
		start();
		join("Alice", "world", 0, 0);
		assertHidden();
		assertEquals(Map.of("HideEnable", false, "HideWorlds", false, "HideRegions", false, "HideWorldlist", List.of("world"), "HideRegionsList", List.of("region1")), config());
	}

	@Test
	public void enableAndDisableHideAndShowEveryone() throws Exception {
		join("Alice", "world", 0, 0);
		join("Bob", "nether", 0, 0);
		assertHidden("Alice", "Bob");
		assertEquals(List.of("\u00a7cThe nametags were already hidden."), run("hidenametags enable"));
		assertEquals(List.of("\u00a7aThe nametags are now visible."), run("hidenametags disable"));
		assertHidden();
		assertEquals(false, config().get("HideEnable"));
		assertEquals(List.of("\u00a7cThe nametags were already visible."), run("hidenametags disable"));
		assertEquals(List.of("\u00a7aThe nametags are now hidden."), run("hidenametags enable"));
		assertHidden("Alice", "Bob");
	}

	@Test
	public void hideworldsHidesOnlyInListedWorlds() throws Exception {
		assertEquals(List.of("\u00a7e --- [ \u00a76HideWorlds\u00a7e ] ---", "\u00a76Mode\u00a7e: false", "\u00a76List\u00a7e: [world]", "\u00a7e --- [ \u00a76HideWorlds\u00a7e ] ---"), run("hidenametags hideworlds"));
		assertEquals(List.of("\u00a7aThe HideWorlds-Mode is now enable."), run("hidenametags hideworlds enable"));
		assertEquals(List.of("\u00a7cThe mode is already enabled."), run("hidenametags hideworlds enable"));
		join("Alice", "world", 0, 0);
		join("Bob", "nether", 0, 0);
		// The default list holds only world, so Bob in the nether stays shown.
		assertHidden("Alice");

		assertEquals(List.of("\u00a7aThe world is added."), run("hidenametags hideworlds add nether"));
		assertHidden("Alice", "Bob");
		assertEquals(List.of("\u00a7aThe world is removed."), run("hidenametags hideworlds remove world"));
		assertHidden("Bob");
		assertEquals(List.of("nether"), config().get("HideWorldlist"));

		assertEquals(List.of("\u00a7aThe HideWorlds-Mode is now disable."), run("hidenametags hideworlds disable"));
		assertEquals(false, config().get("HideWorlds"));
		assertHidden("Alice", "Bob");
	}

	@Test
	public void hideregionsHidesOnlyInListedRegionsAndWithWorldsOnlyInListedWorlds() throws Exception {
		region("world", "Spawn", 0, 0, 10, 10);
		region("world", "arena", 20, 20, 30, 30);
		region("nether", "spawn", 0, 0, 10, 10);
		// Spawn differs from the listed spawn only in case, arena and wide are unlisted, wide
		// holds every world player, and the nether has its own spawn.
		region("world", "wide", -100, -100, 100, 100);
		assertEquals(List.of("\u00a7aThe region is added."), run("hidenametags hideregions add spawn"));
		assertEquals(List.of("\u00a7aThe region is removed."), run("hidenametags hideregions remove region1"));
		assertEquals(List.of("\u00a7aThe HideRegions-Mode is now enable."), run("hidenametags hideregions enable"));
		assertEquals(List.of("\u00a7e --- [ \u00a76HideRegions\u00a7e ] ---", "\u00a76Mode\u00a7e: true", "\u00a76List\u00a7e: [spawn]", "\u00a7e --- [ \u00a7eHideRegions\u00a7e ] ---"), run("hidenametags hideregions"));
		assertEquals(Map.of("HideEnable", true, "HideWorlds", false, "HideRegions", true, "HideWorldlist", List.of("world"), "HideRegionsList", List.of("spawn")), config());
		join("Alice", "world", 5, 5);
		join("Bob", "world", 25, 25);
		join("Carol", "world", 50, 50);
		join("Dan", "nether", 5, 5);
		// Alice, in Spawn and wide, needs only one listed id, matched ignoring case. Bob and Carol
		// are only in unlisted regions. Dan's spawn counts while worlds mode is off.
		assertHidden("Alice", "Dan");

		run("hidenametags hideworlds enable");
		// With both modes on, a player must be in a listed world and a listed region, so Dan is
		// shown.
		assertHidden("Alice");
		assertEquals(List.of("\u00a7aThe HideRegions-Mode is now disable."), run("hidenametags hideregions disable"));
		assertEquals(List.of("\u00a7cThe mode is already disabled."), run("hidenametags hideregions disable"));
		// Only worlds mode is left, so every player in world is hidden, whatever region holds
		// them.
		assertHidden("Alice", "Bob", "Carol");
	}

	@Test
	public void usageForNoWordsUnknownWordsAndSendersWithoutPermission() throws Exception {
		Player bob = join("Bob", "world", 0, 0);
		List<String> usage = run("hidenametags");
		assertEquals(7, usage.size());
		assertEquals("\u00a76/hidenametags \u00a7ehideregions add/remove <region>", usage.get(5));
		assertEquals(usage, run("hidenametags show"));
		// Bob is not op, so he gets only the usage, and neither the file nor the boards change.
		assertEquals(usage, run(bob, "hidenametags disable"));
		assertEquals(true, config().get("HideEnable"));
		assertHidden("Bob");
	}

	@Test
	public void joinChangeOfWorldAndRepeatingTaskRefreshTheBoards() {
		region("world", "spawn", 0, 0, 10, 10);
		run("hidenametags hideregions add spawn");
		run("hidenametags hideregions enable");
		Player alice = join("Alice", "world", 5, 5);
		assertHidden("Alice");
		// A change of world refreshes the boards at once, with no tick needed.
		alice.teleport(new Location(server.getWorld("nether"), 5, 64, 5));
		assertHidden();
		alice.teleport(new Location(server.getWorld("world"), 5, 64, 5));
		assertHidden("Alice");

		server.tick();
		// A move within one world fires no event, so only the repeating task can see Alice leave
		// spawn.
		alice.teleport(new Location(server.getWorld("world"), 50, 64, 50));
		// Scheduler ticks 1 to 139 must not refresh, and tick 140, the next one, must; the tick
		// above ran before the move.
		for (int tick = 1; tick < 140; tick++) {
			server.tick();
		}
		assertHidden("Alice");
		server.tick();
		assertHidden();
	}

	@Test
	public void playerLeavingEveryRegionIsShownOnEveryBoard() {
		region("world", "spawn", 0, 0, 10, 10);
		run("hidenametags hideregions add spawn");
		run("hidenametags hideregions enable");
		join("Alice", "world", 50, 50);
		Player bob = join("Bob", "world", 5, 5);
		join("Carol", "world", 50, 50);
		assertHidden("Bob");
		// No event fires for this move, so even the bare command, which only prints the usage,
		// must refresh every board.
		bob.teleport(new Location(server.getWorld("world"), 50, 64, 50));
		run("hidenametags");
		assertHidden();

		bob.teleport(new Location(server.getWorld("world"), 5, 64, 5));
		run("hidenametags hideworlds enable");
		assertHidden("Bob");
		bob.teleport(new Location(server.getWorld("world"), 50, 64, 50));
		run("hidenametags");
		assertHidden();
	}
}
