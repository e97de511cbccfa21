/*
 * Recomputes every player's nametag visibility whenever any player changes world.
 */
package me.cybevo.hidenametags;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class ChangeWorld implements Listener {
	
	@EventHandler
	public void onChangeWorld(PlayerChangedWorldEvent e) {
		
		 HideNametags.update();

	}
		 
}
