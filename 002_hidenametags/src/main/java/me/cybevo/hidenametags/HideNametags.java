/*
 * Plugin entry point. onEnable records the instance in pl, registers Join and Cmd, starts update
 * repeating every 200 ticks (10 seconds at 20 ticks per second), then prepares Config and writes
 * its defaults. update hands each online player to Board.Scoreboardupdate and is shared by the
 * timer, Join and Cmd.
 */
package me.cybevo.hidenametags;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HideNametags extends JavaPlugin implements Listener {

	public static Plugin pl;
	
	public static ConfigData Config = ConfigData.getInstance();

	public void onEnable() {
		pl = this;
		
		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new Join(), pl);
		this.getCommand("hidenametags").setExecutor(new Cmd());
		
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() { public void run() { update(); } }, 0, 200);
		
		// Config starter
		this.Config.setup(pl);
		this.Config.getData().options().copyDefaults(true);
		this.Config.saveData();

        Config.getData().addDefault("HideEnable", true);
        Config.getData().addDefault("HideWorlds", false);
        // When HideWorldlist is absent this returns an empty list, so the default becomes
        // ["world"]. copyDefaults keeps any value already stored.
        List<String> hideworlds = HideNametags.Config.getData().getStringList("HideWorldlist");
        hideworlds.add("world");
        Config.getData().addDefault("HideWorldlist", hideworlds);
        Config.getData().options().copyDefaults(true);     
        Config.saveData();
	}
	
	public static void update() {
		
		for(Player p : Bukkit.getOnlinePlayers()) {
			Board.Scoreboardupdate(p);
		}
	}
}
