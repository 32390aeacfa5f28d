package app.di.providers;

import android.content.Context;

import configfetch.DefaultRemoteConfigFetcher;
import configfetch.RemoteConfigFetcher;
import threading.AppSchedulerProvider;
import threading.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class AppServicesModule implements wa.a_2 {
    private final Context context;

    public AppServicesModule(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void a(wa.c_2 creator) {
        // Unlike the other two entries, this factory is passed without wa.h_2. provideContext
        // returns the same stored context on every call either way.
        creator.h(Context.class, new ContextProviderFactory(this, creator));
        creator.h(RemoteConfigFetcher.class, new wa.h_2<>(new RemoteConfigFetcherProviderFactory(this, creator)));
        creator.h(SchedulerProvider.class, new wa.h_2<>(new StatsProviderFactory(this, creator)));
    }

    public final Context provideContext() {
        return this.context;
    }

    public final RemoteConfigFetcher provideRemoteConfigFetcher() {
        return DefaultRemoteConfigFetcher.Companion.getInstance(this.context);
    }

    /**
     * Each call returns a new AppSchedulerProvider, listed under SchedulerProvider.
     */
    public final SchedulerProvider provideStats() {
        return new AppSchedulerProvider();
    }
}
