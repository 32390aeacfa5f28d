/*
 * Builds a new SettingsPresenter on every get() call, taking its four constructor dependencies
 * from the Lightsaber Injector. injectMembers then fills the injected members of that instance
 * before it is returned.
 */
package app.lockscreen;

import com.joom.lightsaber.Injector;

import javax.inject.Provider;

import app.lockscreen.settings.SettingsInteractor;

import navigation.LockScreenRouter;

import schedulers.SchedulerProvider;

import com.bravebex.evry.presentation.base.ErrorHandler;

public class SettingsPresenterFactory implements Provider {

	private final Injector component;

	public SettingsPresenterFactory(Injector component) {
		this.component = component;
	}

	@Override
	public Object get() {
		SettingsPresenter presenter = new SettingsPresenter(
			component.getInstance(SettingsInteractor.class),
			component.getInstance(LockScreenRouter.class),
			component.getInstance(SchedulerProvider.class),
			component.getInstance(ErrorHandler.class)
		);
		component.injectMembers(presenter);
		return presenter;
	}

}
