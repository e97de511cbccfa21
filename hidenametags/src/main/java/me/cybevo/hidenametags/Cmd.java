/*
 * Handles /hidenametags for senders with the HideNametags permission whose first argument is
 * enable, disable, hideworlds or hideregions. It reads or changes the matching config keys, saves
 * them and reports back in colour-coded chat lines. Any other input gets the usage list instead.
 * Every invocation, matched or not, ends with HideNametags.update, so new settings reach all
 * online players at once instead of at the next repeating-task run.
 */
package me.cybevo.hidenametags;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Cmd implements CommandExecutor {
		
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(cmd.getName().equalsIgnoreCase("hidenametags")){
				
				// All three conditions must hold, or the usage list is shown. args.length is
				// tested first, so args[0] is never read from an empty array. Case is ignored, so
				// "HideWorlds" matches.
				if( !(args.length < 1) && sender.hasPermission("HideNametags") && (args[0].equalsIgnoreCase("enable")||args[0].equalsIgnoreCase("disable")||args[0].equalsIgnoreCase("hideworlds")||args[0].equalsIgnoreCase("hideregions")) ){
					
					// Read before any change so each toggle can answer "already" and skip the save
					// when nothing would change.
					Boolean HideEnable = HideNametags.Config.getData().getBoolean("HideEnable");
					Boolean HideWorlds = HideNametags.Config.getData().getBoolean("HideWorlds");
					Boolean HideRegions = HideNametags.Config.getData().getBoolean("HideRegions");
				
				if(args[0].equalsIgnoreCase("Enable")){
					
					if(!HideEnable){
					
					HideNametags.Config.getData().set("HideEnable", true);
					HideNametags.Config.saveData();
					

	    			sender.sendMessage("\u00a7aThe nametags are now hidden.");
					}else{
						sender.sendMessage("\u00a7cThe nametags were already hidden.");
					}
				
				}else if(args[0].equalsIgnoreCase("Disable")){
					
					if(HideEnable){
					
					HideNametags.Config.getData().set("HideEnable", false);
					HideNametags.Config.saveData();
					
					sender.sendMessage("\u00a7aThe nametags are now visible.");
					
					}else{
						sender.sendMessage("\u00a7cThe nametags were already visible.");
					}
					
				
				}else
					//hideworlds
					if(args[0].equalsIgnoreCase("Hideworlds")){
						
						if(args.length < 2){
							

		    				sender.sendMessage("\u00a7e --- [ \u00a76HideWorlds\u00a7e ] ---");
		    				sender.sendMessage("\u00a76Mode"+"\u00a7e: " + HideNametags.Config.getData().getBoolean("HideWorlds"));
		    				sender.sendMessage("\u00a76List"+"\u00a7e: " + HideNametags.Config.getData().getStringList("HideWorldlist"));
		    				sender.sendMessage("\u00a7e --- [ \u00a76HideWorlds\u00a7e ] ---");
							
						}else if(args.length == 2){
						
						// With exactly two arguments only enable or disable act; any other second
						// word changes nothing except the update at the end.
						if(args[1].equalsIgnoreCase("enable")){
							
							if(!HideWorlds){
							HideNametags.Config.getData().set("HideWorlds", true);
							HideNametags.Config.saveData();
							
			    				sender.sendMessage("\u00a7aThe HideWorlds-Mode is now enable.");
							}else{
								sender.sendMessage("\u00a7cThe mode is already enabled.");
							}
							
						
						}else if(args[1].equalsIgnoreCase("disable")){
							
							if(HideWorlds){
							HideNametags.Config.getData().set("HideWorlds", false);
							HideNametags.Config.saveData();
							
			    				sender.sendMessage("\u00a7aThe HideWorlds-Mode is now disable.");
							}else{
								sender.sendMessage("\u00a7cThe mode is already disabled.");
							}
									
						}
						}else if(args.length == 3){
							

							// Three arguments add or remove a world name exactly as typed, case
							// kept, because Board compares names exactly. Other second words are
							// ignored, and four or more arguments do nothing here.
							if (args[1].equalsIgnoreCase("add")){
								
								List<String> hideworlds = HideNametags.Config.getData().getStringList("HideWorldlist");
							
							// No duplicate check: adding the same world twice lists it twice.
							hideworlds.add(args[2]);
							

							HideNametags.Config.getData().set("HideWorldlist", hideworlds);
							HideNametags.Config.saveData();
							
							sender.sendMessage("\u00a7aThe world is added.");
						}else if(args[1].equalsIgnoreCase("remove")){
							List<String> hideworlds = HideNametags.Config.getData().getStringList("HideWorldlist");
						
							// List.remove drops only the first equal entry and changes nothing if
							// the name is absent. The save and the success message follow either
							// way.
							hideworlds.remove(args[2]);
						

							HideNametags.Config.getData().set("HideWorldlist", hideworlds);
							HideNametags.Config.saveData();
							
							sender.sendMessage("\u00a7aThe world is removed.");
						}
							
						}
						
					}else if
					
					//HideRegions
					(args[0].equalsIgnoreCase("Hideregions")){
						
						// Same layout as the hideworlds branch, but on the HideRegions flag and
						// HideRegionsList.
						if(args.length < 2){
							
	
			    				sender.sendMessage("\u00a7e --- [ \u00a76HideRegions\u00a7e ] ---");
			    				sender.sendMessage("\u00a76Mode"+"\u00a7e: " + HideNametags.Config.getData().getBoolean("HideRegions"));
			    				sender.sendMessage("\u00a76List"+"\u00a7e: " + HideNametags.Config.getData().getStringList("HideRegionsList"));
			    				sender.sendMessage("\u00a7e --- [ \u00a7eHideRegions\u00a7e ] ---");
							
						}else if(args.length == 2){
						
						if(args[1].equalsIgnoreCase("enable")){
							
							if(!HideRegions){
							HideNametags.Config.getData().set("HideRegions", true);
							HideNametags.Config.saveData();
							
			    				sender.sendMessage("\u00a7aThe HideRegions-Mode is now enable.");
							}else{
								sender.sendMessage("\u00a7cThe mode is already enabled.");
							}
							
						
						}else if(args[1].equalsIgnoreCase("disable")){
							
							if(HideRegions){
							HideNametags.Config.getData().set("HideRegions", false);
							HideNametags.Config.saveData();
							
			    				sender.sendMessage("\u00a7aThe HideRegions-Mode is now disable.");
							}else{
								sender.sendMessage("\u00a7cThe mode is already disabled.");
							}
									
						}
						}else if(args.length == 3){
							

							if (args[1].equalsIgnoreCase("add")){
								
								List<String> HideRegionsList = HideNametags.Config.getData().getStringList("HideRegionsList");
							
							// Stored lowercased, as regions are matched against lowercased ids.
							HideRegionsList.add(args[2].toLowerCase());
							

							HideNametags.Config.getData().set("HideRegionsList", HideRegionsList);
							HideNametags.Config.saveData();
							
							sender.sendMessage("\u00a7aThe region is added.");
						}else if(args[1].equalsIgnoreCase("remove")){
							List<String> HideRegionsList = HideNametags.Config.getData().getStringList("HideRegionsList");
						
							// Lowercased so that "Spawn" and "spawn" both find the entry the add
							// branch stored.
							HideRegionsList.remove(args[2].toLowerCase());
						

							HideNametags.Config.getData().set("HideRegionsList", HideRegionsList);
							HideNametags.Config.saveData();
							
							sender.sendMessage("\u00a7aThe region is removed.");
						}
							
						}
						
					}
					
			} else{
				// Also shown when the permission is missing, so a sender without it only ever sees
				// this list.
				sender.sendMessage("\u00a7e --- [ \u00a76HideNametags\u00a7e ] ---");
				sender.sendMessage("\u00a76/hidenametags "+"\u00a7eenable/disable");
				sender.sendMessage("\u00a76/hidenametags "+"\u00a7ehideworlds enable/disable");
				sender.sendMessage("\u00a76/hidenametags "+"\u00a7ehideworlds add/remove <world>");
				sender.sendMessage("\u00a76/hidenametags "+"\u00a7ehideregions enable/disable");
				sender.sendMessage("\u00a76/hidenametags "+"\u00a7ehideregions add/remove <region>");
				sender.sendMessage("\u00a7e --- [ \u00a76HideNametags\u00a7e ] ---");

			}	
		}
			 // Runs after every invocation, so a saved change applies to all online players now
			 // rather than at the next seven-second task run.
			 HideNametags.update();
			 
			// The handler sends its own usage text, so Bukkit sends none from the plugin description.
			return true;
		
		}
	
}
