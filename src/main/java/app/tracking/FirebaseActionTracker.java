/*
 * Sends tracking events to Firebase Analytics and cuts every event name to at most 40 characters.
 * trackScreen builds a screen-time event named from the lowercased screen, with start, end and
 * their difference as duration. logEvent adds an optional screen key to the caller's bundle and
 * writes a debug line before sending.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.TuplesKt;

import time.Reporter;

import logging.Logger;

public final class FirebaseActionTracker implements ActionTracker, Reporter {
    private static final String FIREBASE_ACTION_TAG = "BravebexActionTracker";
    
    public static final Companion Companion = new Companion();
    
    private FirebaseAnalytics firebaseAnalytics;
    
    public FirebaseActionTracker(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Copies each non-null bundle value into an insertion-ordered map as its toString form; it
     * feeds only the debug line in logEvent.
     */
    private Map<String, String> toStringMap(Bundle bundle) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value == null) {
                continue;
            }
            map.put(key, value.toString());
        }
        return map;
    }

    @Override
    public void trackScreen(String screen, long startTime, long endTime) {
        Bundle bundle = BundleKt.bundleOf(
                TuplesKt.to("screen_key", screen),
                TuplesKt.to("start_time", startTime),
                TuplesKt.to("end_time", endTime),
                TuplesKt.to("duration", endTime - startTime)
        );

        // Example: screen "Home" gives "screen_time_home"; a longer result is cut to its first 40
        // characters.
        String eventName = StringsKt.take(("screen_time_" + screen.toLowerCase(Locale.getDefault())), 40);
        Logger.logger.debug(FIREBASE_ACTION_TAG, "event firebase: " + eventName + ": " + bundle);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void logEvent(String event, Bundle bundle, String screenKey) {
        if (screenKey != null) {
            // The caller's bundle is modified in place, so the added key remains in it after this
            // call.
            bundle.putString("screen_key", screenKey);
        }

        Logger.logger.debug(FIREBASE_ACTION_TAG, "event: " + event + " => " + bundle + " => " + toStringMap(bundle));
        firebaseAnalytics.logEvent(StringsKt.take(event, 40), bundle);
    }
    
    public static final class Companion {
        private Companion() { }
    }
}
