// Stand-in for WorldGuard, not the real thing: a cuboid region of whole blocks.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

/**
 * Unlike WorldGuard, whose ProtectedRegion is abstract, this stub is itself a cuboid.
 */
public class ProtectedRegion {
	private final String id;
	private final int[] min, max;

	public ProtectedRegion(String id, int x1, int y1, int z1, int x2, int y2, int z2) {
		this.id = id;
		min = new int[] { Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2) };
		max = new int[] { Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2) };
	}

	public String getId() {
		return id;
	}

	public boolean contains(Location location) {
		double[] at = { location.getX(), location.getY(), location.getZ() };
		for (int i = 0; i < 3; i++) {
			int block = (int) Math.floor(at[i]);
			if (block < min[i] || block > max[i]) {
				return false;
			}
		}
		return true;
	}
}
