/*
 * Inflates a search bar layout into this frame and wires up its clear button, text field and
 * progress spinner. Callers receive typed text through observeSearchText, which builds a
 * text-change stream with ViewUtils.textChanges, passing one callback that shows the spinner and
 * another that stores the created TextWatcher, then debounces it and drops repeats. hideProgress
 * and showProgress swap the spinner with the clear button. Focus changes go to an optional
 * keyboard listener, and release detaches the listeners and the stored watcher. Child views are
 * looked up by id once and then cached.
 */
package com.bravebex.lockscreen.presentation.launcher;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.android.util.ViewUtils;


import resources.Ids;
import resources.Layouts;

import kotlin.Unit;

import io.reactivex.Observable;

public final class LauncherSearchToolbar extends FrameLayout implements View.OnFocusChangeListener {
    /**
     * Maps view ids to the views found by findCachedView; only non-null results are stored, so an
     * id with no view is searched for again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set through TextWatcherHandlerFunction when the text stream is built, and kept so that
     * removeTextWatcher can detach it from the edit text.
     */
    private TextWatcher textWatcher;
    private Function1<? super Boolean, Unit> toggleKeyboardListener;

    public LauncherSearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setupViews();
    }

    private final void setupViews() {
        View.inflate(getContext(), Layouts.launcher_search_toolbar, this);

        findCachedView(Ids.clearImageView).setOnClickListener(v -> onClearClicked(this, v));
        findCachedView(Ids.searchEditText).setOnFocusChangeListener(this);
    }

    /**
     * Hides the clear button before emptying the field, so the button does not stay visible over
     * empty text.
     */
    private static final void onClearClicked(LauncherSearchToolbar toolbar, View v) {
        toolbar.hideClearButton();
        ((EditText) toolbar.findCachedView(Ids.searchEditText)).getText().clear();
    }

    /**
     * This method only ever shows the clear button, and only when the field holds at least one
     * character; with empty text it leaves the current visibility unchanged.
     */
    private final void updateClearButtonVisibility() {
        CharSequence text = ((EditText) findCachedView(Ids.searchEditText)).getText();
        Intrinsics.checkNotNullExpressionValue(text, "searchEditText.text");
        boolean showClearButton = text.length() > 0;
        if (showClearButton) {
            ImageView view = (ImageView) findCachedView(Ids.clearImageView);
            Intrinsics.checkNotNullExpressionValue(view, "clearImageView");
            ViewUtils.setViewHidden(view, false);
        }
    }

    private final void removeTextWatcher() {
        TextWatcher textWatcher = this.textWatcher;

        if (textWatcher != null) {
            ((EditText) findCachedView(Ids.searchEditText)).removeTextChangedListener(textWatcher);
        }
        // Reset even when no watcher was set, so a second call does nothing.
        this.textWatcher = null;
    }

    private final void hideClearButton() {
        ViewUtils.setViewHidden(
                findCachedView(Ids.clearImageView), true);
    }


    public final Function1<Boolean, Unit> getToggleKeyboardListener() {
        return (Function1<Boolean, Unit>) this.toggleKeyboardListener;
    }

    public final void setToggleKeyboardListener(Function1<? super Boolean, Unit> listener) {
        this.toggleKeyboardListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Copied into a local so that the null check and the call use the same listener.
        Function1<? super Boolean, Unit> listener = this.toggleKeyboardListener;

        if (listener != null) {
            listener.invoke(hasFocus);
        }
    }

    /**
     * The spinner takes no space once hidden. The clear button comes back only if there is
     * text.
     */
    public final void hideProgress() {
        findCachedView(Ids.progressBar).setVisibility(View.GONE);
        updateClearButtonVisibility();
    }

    /**
     * Shows the spinner and hides the clear button, the reverse of hideProgress;
     * ShowProgressFunction calls this on behalf of the search text stream.
     */
    public final void showProgress() {
        ViewUtils.show(findCachedView(Ids.progressBar));
        hideClearButton();
    }

    public final Observable<String> observeSearchText() {
        EditText edittext = (EditText) findCachedView(Ids.searchEditText);
        Intrinsics.checkNotNullExpressionValue(edittext, "searchEditText");
        // debounce waits until 300 ms pass with no new text and then emits the latest value, and
        // distinctUntilChanged drops a value equal to the previous one; typing "a" then "ab"
        // within 300 ms emits only "ab".
        Observable<String> observable = ViewUtils.textChanges(edittext, new ShowProgressFunction(this), new TextWatcherHandlerFunction(this))
                .debounce(300L, TimeUnit.MILLISECONDS).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(observable, "searchEditText.toObserva\u2026  .distinctUntilChanged()");
        return observable;
    }

    // Accessor used by the function reference to reach the private handler
    public static final void bindTextWatcher(LauncherSearchToolbar toolbar, TextWatcher textWatcher) {
        toolbar.onTextWatcherCreateHandler(textWatcher);
    }

    /**
     * Stores the watcher created by the text stream so that removeTextWatcher can detach it later.
     */
    private final void onTextWatcherCreateHandler(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Undoes the wiring from setupViews and the stored watcher; the view cache is kept, so
     * findCachedView still works afterwards.
     */
    public final void release() {
        findCachedView(Ids.searchEditText).setOnFocusChangeListener(null);
        findCachedView(Ids.clearImageView).setOnClickListener(null);
        removeTextWatcher();
        this.toggleKeyboardListener = null;
    }

    /**
     * Returns the cached view for the id, or looks it up with findViewById and caches it; returns
     * null when the id is not in this layout.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }
}
