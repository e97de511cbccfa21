/*
 * Calls HideNametags.update on every player join, so newcomers are processed without waiting for
 * the timer.
 */
package me.cybevo.hidenametags;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		HideNametags.update();
	}
	
}
