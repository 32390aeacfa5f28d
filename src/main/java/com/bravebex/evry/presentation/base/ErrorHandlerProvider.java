package com.bravebex.evry.presentation.base;

import com.joom.lightsaber.Injector;
import android.content.res.Resources;
import javax.inject.Provider;
import navigation.LockScreenRouter;

/**
 * get() builds a new ErrorHandler each time from the injector's router and resources. It then
 * passes the handler to injector.injectMembers before returning it.
 */
public class ErrorHandlerProvider implements Provider {
    private final Injector injector;

    public ErrorHandlerProvider(Injector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        ErrorHandler errorHandler = new ErrorHandler(injector.getInstance(LockScreenRouter.class), injector.getInstance(Resources.class));
        injector.injectMembers(errorHandler);
        return errorHandler;
    }
}
