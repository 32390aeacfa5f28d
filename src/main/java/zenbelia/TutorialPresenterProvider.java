/*
 * Builds a new TutorialPresenter on every get(), taking the router and error handler from the
 * injector. It then runs the injector's member injection on the presenter. The raw Provider type
 * is why the presenter is returned as Object.
 */
package zenbelia;

import com.bravebex.evry.presentation.base.ErrorHandler;
import com.joom.lightsaber.Injector;

import javax.inject.Provider;

import navigation.LockScreenRouter;

public class TutorialPresenterProvider implements Provider {
    private final Injector injector;

    public TutorialPresenterProvider(Injector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        TutorialPresenter presenter = new TutorialPresenter(
                injector.getInstance(LockScreenRouter.class),
                injector.getInstance(ErrorHandler.class));
        injector.injectMembers(presenter);
        return presenter;
    }
}
