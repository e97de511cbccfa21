/*
 * Handles the /hidenametags command. With the HideNametags permission it toggles the HideEnable
 * and HideWorlds flags or edits HideWorldlist in the shared HideNametags.Config, saving after each
 * change and replying in colour-coded text. A missing permission, no arguments or an unknown
 * subcommand print the usage lines instead. Whichever branch runs, HideNametags.update is called
 * afterwards, so every online player is processed again.
 */
package me.cybevo.hidenametags;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Cmd implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("hidenametags")) {
			// A missing argument and a missing permission both lead to the usage block below, so
			// the sender cannot tell which check failed.
			if(args.length >= 1 && sender.hasPermission("HideNametags")) {
				if(args[0].equalsIgnoreCase("enable") || args[0].equalsIgnoreCase("disable") || args[0].equalsIgnoreCase("hideworlds")) {
				
					// Both flags are read once before branching. Bukkit's getBoolean yields false
					// for a missing key, so "enable" works even before any defaults exist.
					Boolean HideEnable = HideNametags.Config.getData().getBoolean("HideEnable");
					Boolean HideWorlds = HideNametags.Config.getData().getBoolean("HideWorlds");
				
					if(args[0].equalsIgnoreCase("Enable")) {
						if(HideEnable == false) {
							HideNametags.Config.getData().set("HideEnable", true);
							HideNametags.Config.saveData();
							sender.sendMessage("§aThe nametags are now hidden.");							
						}
						else {
							sender.sendMessage("§cThe nametags were already hidden.");
						}
					}
					else if(args[0].equalsIgnoreCase("Disable")) {
						if(HideEnable == true) {
							HideNametags.Config.getData().set("HideEnable", false);
							HideNametags.Config.saveData();
							sender.sendMessage("§aThe nametags are now visible.");
						}
						else {
							sender.sendMessage("§cThe nametags were already visible.");
						}
					}
					else if(args[0].equalsIgnoreCase("Hideworlds")) {
						// "/hidenametags hideworlds" on its own only reports the current mode and
						// list and changes nothing.
						if(args.length < 2) {
							sender.sendMessage("§e --- [ §6HideWorlds§e ] ---");
							sender.sendMessage("§6Mode§e: " + HideNametags.Config.getData().getBoolean("HideWorlds"));
							sender.sendMessage("§6List§e: " + HideNametags.Config.getData().getStringList("HideWorldlist"));
							sender.sendMessage("§e --- [ §6HideWorlds§e ] ---");
						}
						else if(args.length == 2) {
							if(args[1].equalsIgnoreCase("enable")) {
								if(HideWorlds == false) {
									HideNametags.Config.getData().set("HideWorlds", true);
									HideNametags.Config.saveData();
									sender.sendMessage("§aThe HideWorlds-Mode is now enable.");								
								}
								else {
									sender.sendMessage("§cThe mode is already enabled.");
								}
							}
							else if(args[1].equalsIgnoreCase("disable")) {
								if(HideWorlds == true) {
									HideNametags.Config.getData().set("HideWorlds", false);
									HideNametags.Config.saveData();
									sender.sendMessage("§aThe HideWorlds-Mode is now disable.");
								}
								else {
									sender.sendMessage("§cThe mode is already disabled.");
								}
							}
						}
						else if(args.length == 3) {
							if(args[1].equalsIgnoreCase("add")) {
								
								// The name is appended exactly as typed, so adding the same world
								// twice stores it twice.
								List<String> hideworlds = HideNametags.Config.getData().getStringList("HideWorldlist");
								hideworlds.add(args[2]);
								HideNametags.Config.getData().set("HideWorldlist", hideworlds);
								HideNametags.Config.saveData();
								sender.sendMessage("§aThe world is added.");
							}
							else if(args[1].equalsIgnoreCase("remove")) {
								
								List<String> hideworlds = HideNametags.Config.getData().getStringList("HideWorldlist");
								// List.remove drops only the first exact, case-sensitive match,
								// and the confirmation is sent whether or not a match existed.
								hideworlds.remove(args[2]);
								HideNametags.Config.getData().set("HideWorldlist", hideworlds);
								HideNametags.Config.saveData();
								sender.sendMessage("§aThe world is removed.");
							}
						}
					}
				}
				else {
					sender.sendMessage("§e --- [ §6HideWorlds§e ] ---");
					sender.sendMessage("§6/hidenametags §eenable/disable");
					sender.sendMessage("§6/hidenametags §ehideworlds enable/disable");
					sender.sendMessage("§6/hidenametags §ehideworlds add/remove <world>");
					sender.sendMessage("§e --- [ §6HideWorlds§e ] ---");
				}
			}
			else {
				sender.sendMessage("§e --- [ §6HideWorlds§e ] ---");
				sender.sendMessage("§6/hidenametags §eenable/disable");
				sender.sendMessage("§6/hidenametags §ehideworlds enable/disable");
				sender.sendMessage("§6/hidenametags §ehideworlds add/remove <world>");
				sender.sendMessage("§e --- [ §6HideWorlds§e ] ---");
			}	
		}
		
		// This runs even when the command name did not match or no setting changed.
		HideNametags.update();
		
		// Returning true stops Bukkit from echoing the command's usage text.
		return true;
	}
}
