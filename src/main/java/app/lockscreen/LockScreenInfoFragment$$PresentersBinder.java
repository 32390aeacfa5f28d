/*
 * Gives Moxy a one-item list holding a descriptor whose class is SettingsPresenter. The fragment's
 * resolvePresenter() supplies the presenter, and bind writes the one it is handed into the
 * fragment's presenter field. Each getPresenterFields call builds a new list and a new descriptor.
 */
package app.lockscreen;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fragment's "presenter" field under the tag "presenter", with no presenter id.
 */
public class LockScreenInfoFragment$$PresentersBinder extends PresenterBinder<LockScreenInfoFragment> {

	@Override
	public List<PresenterField<? super LockScreenInfoFragment>> getPresenterFields() {
		List<PresenterField<? super LockScreenInfoFragment>> bindings = new ArrayList<>();
		bindings.add(new PresenterBinding());
		return bindings;
	}

	public class PresenterBinding extends PresenterField<LockScreenInfoFragment> {

		public PresenterBinding() {
			super("presenter", null, SettingsPresenter.class);
		}

		@Override
		public void bind(LockScreenInfoFragment presenterStore, MvpPresenter mvpPresenter) {
			// The cast throws ClassCastException if the presenter handed in is not a
			// SettingsPresenter.
			presenterStore.presenter = (SettingsPresenter) mvpPresenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(LockScreenInfoFragment presenterStore) {
			return presenterStore.resolvePresenter();
		}
	}

}
