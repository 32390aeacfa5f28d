/*
 * Opens one private preferences file per app and reads or writes long and boolean values in it.
 * Every access is logged at debug level, and any exception is logged and swallowed, so callers
 * never see a failure. Getters hand back the supplied default whenever the read throws, because
 * the result is only replaced on success. Setters queue the write with apply() and give no result.
 */
package app.extensions;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class PreferencesKt {
    @NotNull
    public static final SharedPreferences getPreferences(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The file name is the package name plus "_preference", so an app with package
        // "org.sample" stores its values in "org.sample_preference". MODE_PRIVATE limits access to
        // this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(Intrinsics.stringPlus(context.getPackageName(), "_preference"), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this.getSharedPreference\u2026e\", Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public static final long getLongProperty(@NotNull SharedPreferences sharedPreferences, @NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "tag");
        try {
            // If the key holds a value of another type, getLong throws a ClassCastException. The
            // assignment then never happens, so the caller's default is returned unchanged after
            // the error is logged.
            value = sharedPreferences.getLong(key, value);
            Logger logger = Logger.INSTANCE;
            // The log tag is the simple class name of the SharedPreferences implementation passed
            // in, not the name of this helper class.
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.debug(simpleName, "getProperty: " + key + " = " + value);
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.e(simpleName, e);
        }
        return value;
    }

    public static final boolean getBooleanProperty(@NotNull SharedPreferences sharedPreferences, @NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "tag");
        try {
            // Same rule as the long getter: a stored non-boolean under this key throws, and the
            // passed default is returned.
            value = sharedPreferences.getBoolean(key, value);
            Logger logger = Logger.INSTANCE;
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.debug(simpleName, "getProperty: " + key + " = " + value);
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.e(simpleName, e);
        }
        return value;
    }

    public static final void setLongProperty(@NotNull SharedPreferences sharedPreferences, @NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "tag");
        try {
            // apply() updates the in-memory values at once and writes to disk in the background. A
            // later failure of that disk write is not reported here.
            sharedPreferences.edit().putLong(key, value).apply();
            Logger logger = Logger.INSTANCE;
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            // The logged value is the one requested, not a value read back from the store.
            logger.debug(simpleName, "setProperty: " + key + " = " + value);
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.e(simpleName, e);
        }
    }

    public static final void setBooleanProperty(@NotNull SharedPreferences sharedPreferences, @NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "tag");
        try {
            // Uses the same apply() write path as setLongProperty, so a failing call is only
            // logged.
            sharedPreferences.edit().putBoolean(key, value).apply();
            Logger logger = Logger.INSTANCE;
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.debug(simpleName, "setProperty: " + key + " = " + value);
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String simpleName = sharedPreferences.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            logger.e(simpleName, e);
        }
    }
}
