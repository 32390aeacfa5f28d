package threading;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import schedulers.SchedulerProvider;

/**
 * Work runs on the io pool; results and navigation run on the main thread.
 */
public final class AppSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler observeScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler navigationScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
