// Stand-in for the Bukkit API, not the real thing: tasks run only on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	private static final class Task {
		private final Runnable runnable;
		private final long period;
		private long next;

		private Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	/** The task runs first delay ticks from now, then every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + delay, period));
		return tasks.size();
	}

	public void tick() {
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next <= currentTick) {
				task.next += task.period;
				task.runnable.run();
			}
		}
		currentTick++;
	}
}
