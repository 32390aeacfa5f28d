/*
 * Supplies the lock screen resource DAO as a javax.inject.Provider. Each get() resolves the
 * database from the injector and passes it to AppModule.provideLockScreenResourceDao, and a null
 * DAO throws NullPointerException.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import com.bravebex.evry.local.BraveBexDatabase;

import java.util.Objects;

public class LockScreenResourceDaoFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LockScreenResourceDaoFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        BraveBexDatabase database = classLookup.getInstance(BraveBexDatabase.class);
        return Objects.requireNonNull(module.provideLockScreenResourceDao(
                database
        ), "Provider method returned null");
    }
}
