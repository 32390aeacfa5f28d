package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppLauncherData;

import hc.l_2;

import java.util.List;

import resources.LayoutIds;
import resources.ViewIds;

import ta.t_2;

import vb.v_2;

import wb.j_2;

/**
 * Adapter for the launcher grid. Each item shows an icon and a label, and a tap passes that item
 * to the supplied callback.
 */
public class AppListAdapter extends RecyclerView.h_2<RecyclerView.d0_2> {
    private List<AppLauncherData> apps;
    private final l_2<AppLauncherData, v_2> onItemSelected;

    public static final class AppViewHolder extends RecyclerView.d0_2 {
        private final View itemView;

        public AppViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        private static final void onItemClick(l_2<? super AppLauncherData, v_2> onItemSelected, AppLauncherData appLauncherData, View view) {
            onItemSelected.f(appLauncherData);
        }

        public final void bind(AppLauncherData appLauncherData, l_2<? super AppLauncherData, v_2> onItemSelected) {
            View view = this.itemView;
            t_2.q(view.getContext()).j(appLauncherData.getIcon()).f((ImageView) view.findViewById(ViewIds.appIcon));
            ((TextView) view.findViewById(ViewIds.appName)).setText(appLauncherData.getLabel());
            // The listener is set again on every bind, so a recycled view reports the item it
            // currently shows and not the one it showed before.
            view.setOnClickListener(clicked -> onItemClick(onItemSelected, appLauncherData, clicked));
        }
    }

    public AppListAdapter(l_2<? super AppLauncherData, v_2> onItemSelected) {
        this.onItemSelected = (l_2<AppLauncherData, v_2>) onItemSelected;
        this.apps = j_2.g();
    }

    public final List<AppLauncherData> getApps() {
        return this.apps;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.d0_2 holder, int i) {
        if (holder instanceof AppViewHolder) {
            // A position with no item is skipped, and the holder keeps whatever it showed last.
            AppLauncherData appLauncherData = (AppLauncherData) j_2.C(this.apps, i);
            if (appLauncherData != null) {
                ((AppViewHolder) holder).bind(appLauncherData, this.onItemSelected);
            }
        }
    }

    @Override
    public RecyclerView.d0_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemApp, viewGroup, false);
        return new AppViewHolder(viewInflate);
    }

    /**
     * Stores the given list reference as is and redraws every item, so there are no per-item
     * change animations.
     */
    public final void setApps(List<AppLauncherData> list) {
        this.apps = list;
        notifyDataSetChanged();
    }
}
