/*
 * A RecyclerView holder for the search footer row, with one button to search in the browser and
 * one to search the Play Market. The engine title is captured when the holder is created. Each
 * bind labels the browser button with that title and attaches the caller's two listeners.
 */
package app.search.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravebex.extension.lockscreen.R;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import kotlin.Unit;

public final class SearchEngineViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed when the holder is created; bind does not refresh it, so a recycled holder keeps the
     * old title.
     */
    private final String searchEngineTitle;

    public SearchEngineViewHolder(String searchEngineTitle, View itemView) {
        super(itemView);

        this.searchEngineTitle = searchEngineTitle;
    }

    /**
     * The clicked view is ignored; the click only runs the browser-search listener.
     */
    private static final void onSearchInBrowserClick(Function0<Unit> onSearchInBrowserListener, View view) {
        onSearchInBrowserListener.invoke();
    }

    private static final void onSearchPlayMarketClick(Function0<Unit> onSearchPlayMarketListener, View view) {
        onSearchPlayMarketListener.invoke();
    }

    public final void bind(Function0<Unit> onSearchPlayMarketListener,
                           Function0<Unit> onSearchInBrowserListener) {
        // Both buttons are looked up in the holder's root view on every bind, not cached.
        final var rootView = itemView;
        final var searchInBrowserButton = ((TextView) rootView.findViewById(R.id.searchInBrowserButton));
        // The format string takes the engine title as its single argument.
        final var format = searchInBrowserButton.getContext().getString(R.string.lockscreen_launcher_search_in_title);

        // Arrays.copyOf with length 1 only copies the one-element array, so the format receives
        // the engine title as its sole argument.
        final var title = String.format(format, Arrays.copyOf(new Object[]{searchEngineTitle}, 1));

        searchInBrowserButton.setText(title);
        // Listeners are replaced on every bind, so a recycled holder always calls the listeners
        // from its latest bind.
        searchInBrowserButton.setOnClickListener(view -> onSearchInBrowserClick(onSearchInBrowserListener, view));

        rootView.findViewById(R.id.searchPlayMarketButton)
                .setOnClickListener(view -> onSearchPlayMarketClick(onSearchPlayMarketListener, view));
    }
}
