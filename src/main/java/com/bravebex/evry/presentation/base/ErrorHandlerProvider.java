package com.bravebex.evry.presentation.base;

import android.content.res.Resources;
import javax.inject.Provider;
import navigation.LockScreenRouter;

/**
 * get() builds a new ErrorHandler each time from the injector's router and resources. It then
 * passes the handler to injector.b before returning it.
 */
public class ErrorHandlerProvider implements Provider {
    private final va.b_2 injector;

    public ErrorHandlerProvider(va.b_2 injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        ErrorHandler errorHandler = new ErrorHandler(injector.a(LockScreenRouter.class), injector.a(Resources.class));
        injector.b(errorHandler);
        return errorHandler;
    }
}
