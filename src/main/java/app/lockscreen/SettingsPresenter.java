/*
 * Presenter that routes to the tutorial and back through LockScreenRouter. It also saves whether
 * the double-lockscreen info is visible, through SettingsInteractor. The write is a Completable
 * run on the provider's schedulers and subscribed through the base presenter, which also receives
 * the ErrorHandler.
 */
package app.lockscreen;

import app.extensions.RxKt;

import app.lockscreen.settings.SettingsInteractor;

import navigation.LockScreenRouter;

import schedulers.SchedulerProvider;

import app.screen.TutorialScreen;

import com.bravebex.evry.presentation.base.BasePresenter;
import com.bravebex.evry.presentation.base.ErrorHandler;
import com.bravebex.evry.presentation.base.RxSubscriber;

public final class SettingsPresenter extends BasePresenter {

	private final SettingsInteractor settingsInteractor;
	private final LockScreenRouter router;
	private final SchedulerProvider schedulers;

	private boolean fromLockscreen = true;

	public SettingsPresenter(
		SettingsInteractor settingsInteractor,
		LockScreenRouter router,
		SchedulerProvider schedulers,
		ErrorHandler errorHandler
	) {
		super(errorHandler);
		this.settingsInteractor = settingsInteractor;
		this.router = router;
		this.schedulers = schedulers;
	}

	public final void openTutorial() {
		router.navigateTo(TutorialScreen.INSTANCE);
	}

	public final void saveSetting(boolean visible) {
		// Passes null for the two optional arguments so that the helper's default values apply to
		// them.
		RxSubscriber.DefaultImpls.subscribeCompletable$default(this,
			RxKt.withSchedulers(settingsInteractor.setDoubleLockscreensInfoVisibility(visible), schedulers),
			null, null, 3, null);
	}

	public final void setFromLockscreen(boolean fromLockscreen) {
		this.fromLockscreen = fromLockscreen;
	}

	@Override
	public void onBackPressed() {
		router.back();
	}

}
