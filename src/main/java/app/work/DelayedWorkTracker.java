/*
 * Schedules a runnable that hands each WorkSpec to the processor at the work's next run time. The
 * map keeps at most one runnable per work id, so a new schedule or a cancel for that id can remove
 * and unschedule the earlier one.
 */
package app.work;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import androidx.work.impl.model.WorkSpec;

/**
 * Schedules work for Execution in the future.
 */
public class DelayedWorkTracker {
    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final WorkProcessor processor;
    private final RunnableScheduler scheduler;
    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(WorkProcessor processor, RunnableScheduler scheduler) {
        this.processor = processor;
        this.scheduler = scheduler;
        runnables = new HashMap<>();
    }

    public void schedule(final WorkSpec workSpec) {
        // Scheduling an id again first cancels its old runnable, so the same work is not queued to
        // process twice.
        Runnable runnable = runnables.remove(workSpec.id);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }

        runnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, String.format("Scheduling work %s", workSpec.id));
                processor.process(workSpec);
            }
        };

        runnables.put(workSpec.id, runnable);
        long now = System.currentTimeMillis();
        // Example: a next run time 5000 ms after now gives a delay of 5000 ms.
        long delay = workSpec.calculateNextRunTime() - now;
        scheduler.scheduleWithDelay(delay, runnable);
    }

    public void cancel(String workSpecId) {
        Runnable runnable = runnables.remove(workSpecId);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }
    }
}
