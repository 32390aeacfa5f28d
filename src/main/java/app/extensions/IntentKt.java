/*
 * Reads a boolean extra from an intent and maps a nullable Boolean to a fixed default.
 */
package app.extensions;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntentKt {
    public static final boolean getBooleanExtra(@NotNull Intent intent, @NotNull String key) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Bundle extras = intent.getExtras();
        // Both an intent with no extras bundle and a bundle without the key give false: the first
        // reaches orFalse as null, the second through getBoolean's default.
        return orFalse(extras == null ? null : Boolean.valueOf(extras.getBoolean(key, false)));
    }

    public static final boolean orFalse(@Nullable Boolean bool) {
        return bool == null ? false : bool.booleanValue();
    }

    public static final boolean orTrue(@Nullable Boolean bool) {
        return bool == null ? true : bool.booleanValue();
    }
}
