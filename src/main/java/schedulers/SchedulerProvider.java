package schedulers;

import io.reactivex.Scheduler;

/**
 * The schedulers the app's streams run on: work subscribes on subscribeScheduler and is observed
 * on observeScheduler; navigationScheduler is where navigation work starts.
 */
public interface SchedulerProvider {
    Scheduler subscribeScheduler();

    Scheduler observeScheduler();

    Scheduler navigationScheduler();
}
