/*
 * Wraps a SearchView as a one-argument Kotlin function: invoke casts its argument to a list of
 * AppLauncherData, passes it to the receiver's showAppsList and returns Unit.
 */
package app.search.ui;

import app.data.AppLauncherData;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

/**
 * Forwards each list to showAppsList on the receiver, which must be a SearchView.
 */
final class AppsListFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    AppsListFunction(Object receiver) {
        // Arity 1 plus the method name and JVM signature describe the referenced
        // showAppsList(List) to the function-reference base class.
        super(1, receiver, SearchView.class, "showAppsList", "showAppsList(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        forwardApps((List<AppLauncherData>) p1);
        return Unit.INSTANCE;
    }

    public final void forwardApps(List<AppLauncherData> apps) {
        ((SearchView) receiver).showAppsList(apps);
    }
}
