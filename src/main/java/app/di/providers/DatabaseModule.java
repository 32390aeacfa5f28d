package app.di.providers;

import android.content.Context;

import com.bravebex.evry.local.BraveBexDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule implements wa.a_2 {
    private final Context context;

    public DatabaseModule(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void a(wa.c_2 creator) {
        creator.h(BraveBexDatabase.class, new wa.h_2<>(new DatabaseProviderFactory(this, creator)));
    }

    /**
     * A null from getInstance becomes an IllegalStateException here, so DatabaseProviderFactory's
     * requireNonNull check never sees null from this method.
     */
    public final BraveBexDatabase provideDatabase() {
        BraveBexDatabase database = BraveBexDatabase.Companion.getInstance(this.context);
        if (database == null) {
            throw new IllegalStateException("BraveBexDatabase can't be null");
        }
        return database;
    }
}
