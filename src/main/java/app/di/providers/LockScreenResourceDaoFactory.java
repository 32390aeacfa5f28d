package app.di.providers;

import com.joom.lightsaber.Injector;
import app.lockscreen2.LockScreenResourceDao;
import com.bravebex.evry.local.BraveBexDatabase;

import java.util.Objects;

/**
 * Returns a LockScreenResourceDao, not the database itself; the database is only looked up as its
 * input.
 */
public class LockScreenResourceDaoFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public LockScreenResourceDaoFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        BraveBexDatabase database = classLookup.getInstance(BraveBexDatabase.class);
        LockScreenResourceDao _instance = primaryComponent.provideLockScreenResourceDao(
                database
        );
        // A null DAO throws NullPointerException here.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
