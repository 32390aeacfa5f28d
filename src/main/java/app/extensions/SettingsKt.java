/*
 * Reads lock-screen and offers settings from a RemoteConfigFetcher as typed values, each by a
 * fixed key through getLong.
 */
package app.extensions;

import configfetch.RemoteConfigFetcher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SettingsKt {
    public static final int getLockscreenAdsCount(@NotNull RemoteConfigFetcher settings) {
        Intrinsics.checkNotNullParameter(settings, "<this>");
        // The value is cast to int before the lower bound is applied: 0 or -5 gives 1, and
        // 4294967296 truncates to 0 and then also gives 1.
        return Math.max(1, (int) settings.getLong("lockscreen_ads_count"));
    }

    public static final long getLockScreenRespectTime(@NotNull RemoteConfigFetcher settings) {
        Intrinsics.checkNotNullParameter(settings, "<this>");
        return settings.getLong("lock_screen_mopub_respect_time");
    }

    public static final int getRotateLockscreenContentTimeout(@NotNull RemoteConfigFetcher settings) {
        Intrinsics.checkNotNullParameter(settings, "<this>");
        // The cast keeps only the low 32 bits of the stored long, with no lower bound.
        return (int) settings.getLong("rotate_lockscreen_content_timeout");
    }

    public static final long getTimeIntervalForOffersUpdate(@NotNull RemoteConfigFetcher settings) {
        Intrinsics.checkNotNullParameter(settings, "<this>");
        return settings.getLong("time_interval_for_offers_update");
    }
}
