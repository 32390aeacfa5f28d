/*
 * Logs fragment creation and destruction as tracking events. Each event carries a screen name from
 * ScreenNameKt.nameOf and the fragment's tag, or an empty string when the fragment has none. The
 * event is sent before the superclass callback runs.
 */
package app.tracking;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.TuplesKt;

public final class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {
	private final ActionTracker actionTracker;

	public FragmentLifecycleTracker(ActionTracker actionTracker) {
		this.actionTracker = actionTracker;
	}

	@Override
	public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
		String tag = fragment.getTag();
		// Mask 4 nulls the screen key argument, so the bundle built here is sent as is.
		ActionTracker.DefaultImpls.logEvent(actionTracker, "lifecycle_fragment_created", BundleKt.bundleOf(
				TuplesKt.to("screen_key", ScreenNameKt.nameOf(fragment)),
				TuplesKt.to("tag", tag == null ? "" : tag)), null, 4, null);

		super.onFragmentCreated(fragmentManager, fragment, savedInstanceState);
	}

	@Override
	public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
		String tag = fragment.getTag();
		ActionTracker.DefaultImpls.logEvent(actionTracker, "lifecycle_fragment_destroyed", BundleKt.bundleOf(
				TuplesKt.to("screen_key", ScreenNameKt.nameOf(fragment)),
				TuplesKt.to("tag", tag == null ? "" : tag)), null, 4, null);

		super.onFragmentDestroyed(fragmentManager, fragment);
	}
}
