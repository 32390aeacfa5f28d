/*
 * Wraps the toolbar's private onTextWatcherCreateHandler as a one-argument Kotlin function
 * reference bound to a LauncherSearchToolbar. invoke casts its argument to TextWatcher and reaches
 * the private method through the public bindTextWatcher accessor.
 */
package com.bravebex.lockscreen.presentation.launcher;

import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class TextWatcherHandlerFunction extends FunctionReferenceImpl implements Function1 {
    TextWatcherHandlerFunction(Object receiver) {
        super(1, receiver, LauncherSearchToolbar.class, "onTextWatcherCreateHandler", "onTextWatcherCreateHandler(Landroid/text/TextWatcher;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        handleTextWatcher((TextWatcher) obj);
        return Unit.INSTANCE;
    }

    public final void handleTextWatcher(TextWatcher textWatcher) {
        // A null watcher fails here with a Kotlin null-parameter exception before anything is
        // stored.
        Intrinsics.checkNotNullParameter(textWatcher, "p0");
        LauncherSearchToolbar.bindTextWatcher((LauncherSearchToolbar) receiver, textWatcher);
    }
}
