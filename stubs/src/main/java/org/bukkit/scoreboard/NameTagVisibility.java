// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.scoreboard;

public enum NameTagVisibility {
	ALWAYS, NEVER
}
