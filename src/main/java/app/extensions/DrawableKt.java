/*
 * Tints a drawable through a color filter and loads a drawable resource without throwing when the
 * id is missing. The tinted result shares no filter state with other drawables from the same
 * resource because the drawable is mutated first, and a failed lookup is logged and turned into
 * null.
 */
package app.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableKt {
    @NotNull
    public static final Drawable tint(@NotNull Drawable drawable, int color, @NotNull PorterDuff.Mode mode) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // mutate() gives this drawable its own state, so the color filter does not also tint other
        // drawables loaded from the same resource.
        Drawable mutated = drawable.mutate();
        mutated.setColorFilter(new PorterDuffColorFilter(color, mode));
        Intrinsics.checkNotNullExpressionValue(mutated, "this.mutate().apply {\n  \u2026Filter(color, mode)\n    }");
        return mutated;
    }

    // Default-argument bridge: the mode falls back to SRC_ATOP when it was not passed
    public static Drawable tint$default(Drawable drawable, int color, PorterDuff.Mode mode, int mask, Object marker) {
        // Bit value 2 of the mask marks the mode argument as omitted, so for example
        // tint$default(d, color, null, 2, null) tints with SRC_ATOP.
        if ((mask & 2) != 0) {
            mode = PorterDuff.Mode.SRC_ATOP;
        }
        return tint(drawable, color, mode);
    }

    @Nullable
    public static final Drawable getDrawableOrNull(@NotNull Context context, int drawableRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            return ContextCompat.getDrawable(context, drawableRes);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught and logged here; any other exception from the
            // lookup still reaches the caller.
            Logger.INSTANCE.e("DrawableKt", e);
            return null;
        }
    }
}
