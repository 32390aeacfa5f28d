/*
 * Turns activity lifecycle callbacks into tracking events and, for fragment-capable activities,
 * hooks a fragment tracker into their fragment manager. On creation it logs
 * "lifecycle_activity_created" with the activity's simple class name as screen_key, then registers
 * the fragment callbacks. On destruction it logs the matching event and unregisters them. The
 * other callbacks only forward to the delegate defaults.
 */
package app.tracking;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import lifecycle.ActivityLifecycleDelegate;

import kotlin.TuplesKt;

public final class ActivityLifecycleTracker implements ActivityLifecycleDelegate {
	private final ActionTracker actionTracker;
	private final FragmentLifecycleTracker fragmentCallbacks;

	public ActivityLifecycleTracker(ActionTracker actionTracker) {
		this.actionTracker = actionTracker;
		// A single FragmentLifecycleTracker is shared by every activity, so the same object is
		// registered with, and later removed from, each fragment manager.
		fragmentCallbacks = new FragmentLifecycleTracker(actionTracker);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		ActivityLifecycleDelegate.DefaultImpls.onActivityCreated(this, activity, savedInstanceState);

		// Mask 4 forces a null screen key argument, so screen_key is carried only inside the
		// bundle built here.
		ActionTracker.DefaultImpls.logEvent(actionTracker, "lifecycle_activity_created", BundleKt.bundleOf(
				TuplesKt.to("screen_key", activity.getClass().getSimpleName())), null, 4, null);

		final FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
		if (fragmentActivity != null) {
			FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
			if (fragmentManager != null) {
				// Passing true also reports lifecycle events of child fragments nested inside this
				// manager's fragments.
				fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
			}
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		ActionTracker.DefaultImpls.logEvent(actionTracker, "lifecycle_activity_destroyed", BundleKt.bundleOf(
				TuplesKt.to("screen_key", activity.getClass().getSimpleName())), null, 4, null);

		final FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
		if (fragmentActivity != null) {
			FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
			if (fragmentManager != null) {
				// Without this, the callbacks would stay registered on the fragment manager of an
				// activity that has been destroyed.
				fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
			}
		}

		ActivityLifecycleDelegate.DefaultImpls.onActivityDestroyed(this, activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		ActivityLifecycleDelegate.DefaultImpls.onActivityPaused(this, activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		ActivityLifecycleDelegate.DefaultImpls.onActivityResumed(this, activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		ActivityLifecycleDelegate.DefaultImpls.onActivitySaveInstanceState(this, activity, outState);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		ActivityLifecycleDelegate.DefaultImpls.onActivityStarted(this, activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		ActivityLifecycleDelegate.DefaultImpls.onActivityStopped(this, activity);
	}
}
