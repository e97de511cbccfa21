/*
 * Hides or shows the nametag of one player, p, by putting p's name into or out of a team called
 * "Hide" on every online viewer's scoreboard. That team's nametag visibility is set to NEVER. The
 * decision follows the config flags HideEnable, HideWorlds with HideWorldlist, and HideRegions
 * with HideRegionsList. These flags are read again on every call, so a command's change takes
 * effect at the next call. HideNametags.update calls this once per online player, and each call
 * settles only p's entry on each viewer's board.
 */
package me.cybevo.hidenametags;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Board implements Listener {
	public static void Scoreboardupdate(Player p){
		
		for(Player online : Bukkit.getOnlinePlayers()){
			
	    	 		    	 Scoreboard scoreboard = online.getScoreboard();

	    	 			        // A viewer still on the server's main scoreboard gets a fresh
	    	 			        // board instead, so the main board is left unchanged. Once that
	    	 			        // board is set on the viewer below, later calls find it here and
	    	 			        // reuse it.
	    	 			        if(scoreboard == Bukkit.getScoreboardManager().getMainScoreboard()){
	    	 			            scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	    	 			        }
	    	 			        // Looked up by name first because registerNewTeam rejects a name
	    	 			        // that is already taken on this board.
	    	 			        Team team = scoreboard.getTeam("Hide");
	    	 			        if(team == null){
	    	 			            team = scoreboard.registerNewTeam("Hide");
	    	 			        }
	    	 			        team.setNameTagVisibility(NameTagVisibility.NEVER);
	    	 			        
	    	 			        
	    	 			        Boolean hideenable = HideNametags.Config.getData().getBoolean("HideEnable");
	    	 			        
	    	 			        // Decision, traced: HideEnable off shows p. HideWorlds on with p's
	    	 			        // world missing from HideWorldlist also shows p. Otherwise,
	    	 			        // HideRegions off hides p, and HideRegions on hides p only inside
	    	 			        // a listed region. Example: HideWorlds on, list [world], p in
	    	 			        // "world_nether" reaches removeEntry, so p stays visible.
	    	 			        if(hideenable){
	    	 			        	
	    	 			        Boolean hideworlds = HideNametags.Config.getData().getBoolean("HideWorlds");
	    	 			        
	    	 			        if(hideworlds){
	    	 			        	
	    	 			        List<String> hideworldlist = HideNametags.Config.getData().getStringList("HideWorldlist");
	    	 			        	
	    	 			        // The world name is compared exactly, case included, against names
	    	 			        // stored as typed by the hideworlds add command.
	    	 			        if(hideworldlist.contains(p.getLocation().getWorld().getName())){
	    	 			        	
	    		    	 			    Boolean hideregions = HideNametags.Config.getData().getBoolean("HideRegions");
	    		    		 			        
	    		    		 			        if(hideregions){
	    		    	 			        	
	    		    		 			        List<String> HideRegionsList = HideNametags.Config.getData().getStringList("HideRegionsList");
	    		    		 			        
	    		    		 			        
	    		    		 			       // WorldGuard's regions covering p's current location
	    		    		 			       // in p's own world.
	    		    		 			       ApplicableRegionSet set = HideNametags.getWorldGuard().getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation());
	    		    		 		            
	    		    		 		            // Outside any region p is shown; inside, p is hidden
	    		    		 		            // once any of its regions is listed.
	    		    		 		            if(set.getRegions().isEmpty()){
	    		    		 		            	team.removeEntry(p.getName());
	    		    		 		            }
	    		    		 		            for(ProtectedRegion region: set){
	    		    		 		            	    // Example: p stands in regions spawn and arena, with
	    		    		 		            	    // list [arena]. spawn removes p, then arena adds p
	    		    		 		            	    // and breaks, so p ends hidden whatever the
	    		    		 		            	    // iteration order.
	    		    		 		            	    if (HideRegionsList.contains(region.getId().toLowerCase())) {
	    		    		 		            	    	
	    		    		 		            	    	team.addEntry(p.getName());
	    		    		 		            	    	break;
	    		    		 		            	   
	    		    		 		            	     }else{
	    		    		 		            	    	 
	    		    		 		            	    	 team.removeEntry(p.getName());
	    		    		 		            	     }
	    	  				        }
	    		    		 			        
	    		    		 			        }else {
	    		    	 			    
	    	 			        	// HideRegions off inside a listed world hides p everywhere in
	    	 			        	// that world.
	    	 			        	team.addEntry(p.getName());
	 			        }
	 			        }else{
	  	 			    
	 				  			        	team.removeEntry(p.getName());
	  	 			        }
	 			        
	 				  			    }else{
	 				  			    	
	 				  			    	// With HideWorlds off no world is checked, and the same
	 				  			    	// region rules apply on every world.
	 				  			    	Boolean hideregions = HideNametags.Config.getData().getBoolean("HideRegions");
			    	 			        
			    	 			        if(hideregions){
			    	 			        	
			    	 			        List<String> HideRegionsList = HideNametags.Config.getData().getStringList("HideRegionsList");
			    	 			        
			    	 			        
			    	 			       ApplicableRegionSet set = HideNametags.getWorldGuard().getRegionManager(p.getWorld()).getApplicableRegions(p.getLocation());
			    	 		            
			    	 		            
			    	 		            // Outside any region p is shown.
			    	 		            if(set.getRegions().isEmpty()){
			    	 		            	    	 
			    	 		            	    	 team.removeEntry(p.getName());
			    	 		            	    	 
			    	 		  		            }
			    	 		            
			    	 		            for(ProtectedRegion region: set){
	    		    		 		            	    if (HideRegionsList.contains(region.getId().toLowerCase())) {
	    		    		 		            	    	
	    		    		 		            	    	team.addEntry(p.getName());
	    		    		 		            	    	break;
	    		    		 		            	   
	    		    		 		            	     }else{
	    		    		 		            	  
	    		    		 		            	    	 team.removeEntry(p.getName());
	    		    		 		            	    	 
	    		    		 		            	     }
	    	  				        }
	    		    		 			        
	    		    		 			        }else {
	    		    	 			    
	    	 			        	// Neither filter is on, so p is hidden on every world.
	    	 			        	team.addEntry(p.getName());
	 			         
	 			        }
	 				  			    }
	 			  } else {
	 			        
	 			       	 			team.removeEntry(p.getName());
	 				  			    }   
			  			
		    	 			// Needed for a viewer given a fresh board above; for the others it
		    	 			// sets the board they already hold.
		    	 			online.setScoreboard(scoreboard);
	    	 }
	}
}
