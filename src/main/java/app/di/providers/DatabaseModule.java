/*
 * Registers BraveBexDatabase with the injector behind SingletonProvider; provideDatabase obtains
 * the database from the class's companion getDatabase using the stored context. AppModule's
 * LockScreenResourceDao is taken from this database.
 */
package app.di.providers;

import com.joom.lightsaber.internal.SingletonProvider;
import com.joom.lightsaber.internal.LightsaberInjector;
import com.joom.lightsaber.internal.InjectorConfigurator;
import android.content.Context;

import com.bravebex.evry.local.BraveBexDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule implements InjectorConfigurator {
    private final Context context;

    public DatabaseModule(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void configureInjector(LightsaberInjector registry) {
        registry.registerProvider(BraveBexDatabase.class, new SingletonProvider<>(new DatabaseProviderFactory(this, registry)));
    }

    public final BraveBexDatabase provideDatabase() {
        BraveBexDatabase database = BraveBexDatabase.companion.getDatabase(this.context);
        // A null database becomes IllegalStateException here, before DatabaseProviderFactory's own
        // null check is reached.
        if (database == null) {
            throw new IllegalStateException("BraveBexDatabase can't be null");
        }
        return database;
    }
}
