package app.extensions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextKt {
    public static final int getColor(@NotNull Context context, int colorRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * A null package name falls back to this app's own package, so with no argument the store page
     * for this app is opened.
     */
    public static final void openInStore(@NotNull Context context, @Nullable String packageName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an
            // activity. Only ActivityNotFoundException leads to the web fallback, and a failure in
            // that fallback is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // No store app handles market links, so open the web listing instead
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Uses the application context so the toast keeps no reference to the caller. The duration is
     * the short length, and the returned toast is already showing.
     */
    @NotNull
    public static final Toast showToast(@NotNull Context context, int messageRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast toast = Toast.makeText(context.getApplicationContext(), messageRes, Toast.LENGTH_SHORT);
        toast.show();
        Intrinsics.checkNotNullExpressionValue(toast, "makeText(this.applicatio\u2026ly {\n        show()\n    }");
        return toast;
    }

    @NotNull
    public static final Toast showToast(@NotNull Context context, @NotNull CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
        Intrinsics.checkNotNullExpressionValue(toast, "makeText(this.applicatio\u2026ly {\n        show()\n    }");
        return toast;
    }
}
