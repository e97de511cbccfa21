/*
 * Plugin entry point: on enable it registers the listeners and the command, starts a repeating
 * task and sets config defaults. Nametag state is recomputed by update, which is called from that
 * task, from world changes and from commands. The static pl and Config fields are how the other
 * classes reach the plugin and its settings.
 */
package me.cybevo.hidenametags;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HideNametags extends JavaPlugin implements Listener{
	
	public static Plugin pl;
	public static ConfigData Config = ConfigData.getInstance();
	
	  public void onEnable() {
		  pl = this;
		  
		  PluginManager pm = Bukkit.getPluginManager();
		  	   pm.registerEvents(new Join(), pl);
		  	   pm.registerEvents(new ChangeWorld(), pl);
		  getCommand("hidenametags").setExecutor(new Cmd());
		  
		  
		  // Delay 0 and period 7*20 = 140 ticks, which is every seven seconds at the normal 20
		  // ticks per second. This catches moves into or out of regions, which fire no event here.
		  Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
	            public void run() {
	    		       
	            	update();
	
	            }
	        }, 0L, 7*20L);
		  
		  //Config
	      Config.setup(pl);
	      Config.getData().options().copyDefaults(true);
	      Config.saveData();
		  
	        //AddDefault
		  	Config.getData().addDefault("HideEnable", true);
		  	Config.getData().addDefault("HideWorlds", false);
		  	Config.getData().addDefault("HideRegions", false);
		  	// The default list is the stored list plus "world". A value already stored still takes
		  	// precedence over defaults, so an existing list is kept as it is.
		  	List<String> hideworlds = Config.getData().getStringList("HideWorldlist");
	        hideworlds.add("world");
	        Config.getData().addDefault("HideWorldlist", hideworlds);
			List<String> HideRegionsList = Config.getData().getStringList("HideRegionsList");
		    HideRegionsList.add("region1");
	        Config.getData().addDefault("HideRegionsList", HideRegionsList);
	        Config.saveData();
		  
	  }

	  
		/**
		 * Board.Scoreboardupdate itself walks all online players, so the work grows with the
		 * square of the player count: with 10 online, one update makes 100 team changes.
		 */
		public static void update(){
			
			  for(Player p : Bukkit.getOnlinePlayers()){
				  Board.Scoreboardupdate(p);
			  }
			
		}
		
		
		public static WorldGuardPlugin getWorldGuard() {
		    Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
		     
		    // WorldGuard may not be loaded
		    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
		        return null;
		    }
		    
		    return (WorldGuardPlugin) plugin;
		}

}
