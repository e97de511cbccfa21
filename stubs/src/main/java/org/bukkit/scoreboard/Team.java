// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.scoreboard;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Bukkit's Team methods throw after unregistering; this stub never checks.
 */
public class Team {
	private final Set<String> entries = new LinkedHashSet<>();
	private NameTagVisibility nameTagVisibility = NameTagVisibility.ALWAYS;

	public void addEntry(String entry) {
		entries.add(entry);
	}

	public boolean removeEntry(String entry) {
		return entries.remove(entry);
	}

	public Set<String> getEntries() {
		return Collections.unmodifiableSet(entries);
	}

	public NameTagVisibility getNameTagVisibility() {
		return nameTagVisibility;
	}

	public void setNameTagVisibility(NameTagVisibility visibility) {
		nameTagVisibility = visibility;
	}
}
