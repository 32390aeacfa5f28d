/*
 * RecyclerView adapter that shows one app per row with its icon and label and reports taps through
 * a callback. setApps swaps the whole list and redraws it. onCreateViewHolder inflates the item
 * layout, and onBindViewHolder hands the app at each position to AppViewHolder.bind. bind loads
 * the icon with Picasso, sets the label and attaches the click callback.
 */
package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppLauncherData;

import kotlin.jvm.functions.Function1;

import java.util.List;

import resources.LayoutIds;
import resources.ViewIds;

import com.squareup.picasso.Picasso;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AppLauncherData> apps;
    private final Function1<AppLauncherData, Unit> onItemSelected;

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        public AppViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        private static final void onItemClick(Function1<? super AppLauncherData, Unit> onItemSelected, AppLauncherData appLauncherData, View view) {
            onItemSelected.invoke(appLauncherData);
        }

        public final void bind(AppLauncherData appLauncherData, Function1<? super AppLauncherData, Unit> onItemSelected) {
            View view = this.itemView;
            Picasso.with(view.getContext()).load(appLauncherData.getIcon()).into((ImageView) view.findViewById(ViewIds.appIcon));
            ((TextView) view.findViewById(ViewIds.appName)).setText(appLauncherData.getLabel());
            // The listener is attached again on every bind, so a recycled row reports the app it
            // now shows.
            view.setOnClickListener(clicked -> onItemClick(onItemSelected, appLauncherData, clicked));
        }
    }

    public AppListAdapter(Function1<? super AppLauncherData, Unit> onItemSelected) {
        this.onItemSelected = (Function1<AppLauncherData, Unit>) onItemSelected;
        // Starts empty, so getItemCount is 0 until setApps is called.
        this.apps = CollectionsKt.emptyList();
    }

    public final List<AppLauncherData> getApps() {
        return this.apps;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppViewHolder) {
            // getOrNull skips positions outside the current list instead of throwing, leaving that
            // row unbound.
            AppLauncherData appLauncherData = CollectionsKt.getOrNull(this.apps, position);
            if (appLauncherData != null) {
                ((AppViewHolder) holder).bind(appLauncherData, this.onItemSelected);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemApp, viewGroup, false));
    }

    public final void setApps(List<AppLauncherData> list) {
        this.apps = list;
        // Nothing is diffed: after the list reference is replaced, every visible row is rebound.
        notifyDataSetChanged();
    }
}
