/*
 * Adapts DatabaseModule.provideDatabase to javax.inject.Provider for BraveBexDatabase. Its null
 * check cannot trigger, because provideDatabase already throws IllegalStateException on null;
 * DatabaseModule wraps this factory in SingletonProvider.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import com.bravebex.evry.local.BraveBexDatabase;

import java.util.Objects;

public class DatabaseProviderFactory implements javax.inject.Provider {
    private final Injector injector;
    private final DatabaseModule module;

    public DatabaseProviderFactory(DatabaseModule module, Injector injector) {
        this.injector = injector;
        this.module = module;
    }

    @Override
    public Object get() {
        BraveBexDatabase database = module.provideDatabase();
        Objects.requireNonNull(database, "Provider method returned null");
        return database;
    }
}
