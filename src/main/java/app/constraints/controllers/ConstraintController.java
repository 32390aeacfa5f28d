package app.constraints.controllers;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.ConstraintListener;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

/**
 * Base for a constraint whose state comes from a shared tracker through onConstraintChanged.
 * Subclasses choose which work specs it covers (matchesConstraint) and which states block them
 * (isStateConstrained).
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {
    private final List<String> matchingWorkSpecIds = new ArrayList<>();
    private ConstraintTracker<T> tracker;
    private T current;
    private Listener listener;

    /**
     * Package-private, so only controllers in this package can extend it.
     */
    ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    // Tells the listener whether the matching work specs currently meet this constraint.
    private void updateListener(Listener listener, T value) {
        // With no matching ids the listener is never called, even when the state changes.
        if (!matchingWorkSpecIds.isEmpty()) {
            if (listener != null) {
                // A null state, before the tracker has reported anything, counts as not met, so
                // matching work is held back until a real state arrives.
                if (value == null || isStateConstrained(value)) {
                    listener.onConstraintNotMet(matchingWorkSpecIds);
                } else {
                    listener.onConstraintMet(matchingWorkSpecIds);
                }
            }
        }
    }

    // Stores the latest state and notifies the listener.
    @Override
    public void onConstraintChanged(T state) {
        current = state;
        updateListener(listener, current);
    }

    abstract boolean isStateConstrained(T state);

    abstract boolean matchesConstraint(WorkSpec workSpec);

    /**
     * Returns {@code true} if the {@link ConstraintController} corresponding to the
     * {@code workSpecId} is currently state constrained. Note that a
     * {@link ConstraintController} maybe managing several {@code workSpecId}s at the same
     * time.
     */
    public boolean isWorkSpecConstrained(String workSpecId) {
        // Unlike updateListener, a null state gives false here, so an id reads as unconstrained
        // before the first state arrives.
        return current != null
            && isStateConstrained(current)
            && matchingWorkSpecIds.contains(workSpecId);
    }

    /**
     * Replaces the list of tracked {@link WorkSpec}s with
     * {@code workSpecs} and filters out the ones that match this
     * constraint for the purposes of tracking.
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        // Clearing first drops ids from the previous call. An id passed twice is stored twice.
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (matchesConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // The controller stays subscribed to the tracker only while at least one work spec
        // matches.
        if (!matchingWorkSpecIds.isEmpty()) {
            tracker.addListener(this);
        } else {
            tracker.removeListener(this);
        }
        // Reports the current state at once, so newly matched ids learn their status without
        // waiting for the next tracker update.
        updateListener(listener, current);
    }

    /**
     * Safely resets the internal state of this controller. This will empty out
     * {@link #matchingWorkSpecIds} and ensure this controller is no longer subscribing to the
     * tracker.
     */
    public void reset() {
        // Keeps the current state and the listener. With an empty list, removeListener is skipped.
        if (!matchingWorkSpecIds.isEmpty()) {
            matchingWorkSpecIds.clear();
            tracker.removeListener(this);
        }
    }

    /**
     * Sets Listener that gets notified when constraints are met / no longer met.
     *
     * @param listener Callback listener.
     */
    public void setListener(Listener listener) {
        // Reference comparison, so setting the same listener again sends no duplicate
        // notification.
        if (this.listener != listener) {
            this.listener = listener;
            updateListener(listener, current);
        }
    }

    /**
     * Listener used to determine when this constraint has been met / no longer met.
     */
    public interface Listener {

        /**
         * Called when every constraint in this class has been met.
         */
        void onConstraintMet(List<String> workSpecs);

        /**
         * Called when at least one constraint in this class is no longer met.
         */
        void onConstraintNotMet(List<String> workSpecs);
    }
}
