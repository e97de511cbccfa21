// Stand-in for WorldGuard, not the real thing.
package com.sk89q.worldguard.protection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/**
 * Keeps the list's order, where WorldGuard sorts regions by priority.
 */
public class ApplicableRegionSet implements Iterable<ProtectedRegion> {
	private final Set<ProtectedRegion> regions;

	public ApplicableRegionSet(List<ProtectedRegion> regions) {
		this.regions = new LinkedHashSet<>(regions);
	}

	public Set<ProtectedRegion> getRegions() {
		return regions;
	}

	public Iterator<ProtectedRegion> iterator() {
		return regions.iterator();
	}
}
