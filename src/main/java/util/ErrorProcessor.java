package util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns an error into the text shown to the user and hands it to the listener.
 */
public interface ErrorProcessor {
    void handle(Throwable error, Function1<? super String, Unit> messageListener);
}
