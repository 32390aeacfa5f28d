package app.work;

import androidx.work.impl.model.WorkSpec;

/**
 * Runs a work spec that DelayedWorkTracker found due.
 */
public interface WorkProcessor {
    void process(WorkSpec workSpec);
}
