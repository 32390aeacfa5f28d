/*
 * Room database type for the lock screen resources and offers, kept as one static shared instance.
 * Companion.getDatabase builds it lazily under a class lock. The public static getter and setter
 * work on the same volatile field, so a setInstance call changes what later getDatabase calls
 * return.
 */
package com.bravebex.evry.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.lockscreen2.LockScreenResourceDao;

import offers2.OfferDao;

public abstract class BraveBexDatabase extends RoomDatabase {
    public static final Companion companion = new Companion(null);
    /**
     * volatile, so a thread that sees a non-null reference also sees the fully built database
     * published by another thread.
     */
    private static volatile BraveBexDatabase instance;
    
    public static final BraveBexDatabase getInstance() {
        return BraveBexDatabase.instance;
    }
    
    public static final void setInstance(BraveBexDatabase braveBexDatabase) {
        BraveBexDatabase.instance = braveBexDatabase;
    }
    
    public abstract LockScreenResourceDao lockScreenDao();
    
    public abstract OfferDao offerDao();
    
    public static final class Companion {
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        private Companion() {}
        
        
        // Builds the database once, using double-checked locking on the class.
        public final BraveBexDatabase getDatabase( Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Fast path without locking. The second check under the lock stops two threads that
            // both saw null from building two databases.
            if (BraveBexDatabase.getInstance() == null) {
                synchronized (BraveBexDatabase.class) {
                    if (BraveBexDatabase.getInstance() == null) {
                        // Uses the application context so the database does not keep a
                        // shorter-lived context alive. The file name is fixed, and both tables
                        // live in it.
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), BraveBexDatabase.class, "LockScreen.db");
                        Intrinsics.checkNotNullExpressionValue(builder, "databaseBuilder(\n       \u2026                        )");
                        BraveBexDatabase.setInstance((BraveBexDatabase) builder.build());
                    }
                }
            }
            // The field is read again here, so a thread that lost the race gets the instance
            // another thread built.
            return BraveBexDatabase.getInstance();
        }
    }
}
