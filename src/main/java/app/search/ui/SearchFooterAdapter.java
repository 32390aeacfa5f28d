/*
 * Extends the app-list adapter with an optional footer row placed after the last app. The footer
 * row offers Play Market and browser search. When footerVisible is set, the item count grows by
 * one, and that extra position gets view type 1. View type 1 creates a SearchEngineViewHolder from
 * layout_search_footer. Binding is chosen by holder class, so footer holders receive the two
 * listeners, while other holders go to the base adapter.
 */
package app.search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.AppListAdapter;

import app.data.AppLauncherData;

import com.bravebex.extension.lockscreen.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

public final class SearchFooterAdapter extends AppListAdapter {
    /**
     * Companion has no members; it only exists as a static instance.
     */
    public static final Companion Companion = new Companion(null);

    private final Function0<Unit> onSearchPlayMarketListener;
    private final Function0<Unit> onSearchInBrowserListener;

    private boolean footerVisible;
    private String searchEngineTitle;

    public SearchFooterAdapter(Function0<Unit> onSearchPlayMarketListener,
                               Function0<Unit> onSearchInBrowserListener,
                               Function1<? super AppLauncherData, Unit> onItemSelected) {
        super(onItemSelected);

        this.onSearchPlayMarketListener = onSearchPlayMarketListener;
        this.onSearchInBrowserListener = onSearchInBrowserListener;

        // Starts empty, so footer holders created before setSearchEngineTitle get an empty title.
        searchEngineTitle = "";
    }

    /**
     * With 3 apps and the footer visible, position 3 is the footer. With the footer hidden, this
     * is false for every position.
     */
    public final boolean isFooterPosition(int position) {
        return footerVisible && position == getApps().size();
    }

    public final void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        // A full refresh is needed because toggling the footer changes getItemCount by one.
        notifyDataSetChanged();
    }

    public final void setSearchEngineTitle(String searchEngineTitle) {
        // No refresh here; only footer holders created afterwards get the new title, since it is
        // passed at creation.
        this.searchEngineTitle = searchEngineTitle;
    }

    @Override
    public int getItemCount() {
        return getApps().size() + (footerVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the footer; a base row that also reported 1 would be given a footer
        // holder in onCreateViewHolder.
        return isFooterPosition(position) ? 1 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by position, so a footer holder is bound the same way
        // wherever it lands.
        if (holder instanceof SearchEngineViewHolder) {
            ((SearchEngineViewHolder) holder).bind(onSearchPlayMarketListener, onSearchInBrowserListener);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Type 1 matches the footer type returned by getItemViewType; every other type is created
        // by the base adapter.
        if (viewType == 1) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_footer, parent, false);

            viewHolder = new SearchEngineViewHolder(searchEngineTitle, itemView);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
