package app.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravebex.lockscreen.custom.progress.CircleProgressBar;
import com.bravebex.lockscreen.presentation.launcher.LauncherSearchToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import eightbitlab.com.blurview.BlurView;

import app.android.util.PermissionHelper;
import app.android.util.ViewUtils;
import app.data.AppLauncherData;
import app.logging.Logger;

import ic.l_2;
import ic.o_2;
import ic.s_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lc.a_2;

import pc.f_2;

import resources.LayoutIds;
import resources.StyleIds;
import resources.ViewIds;

import ua.c_2;
import ua.d_2;

import vb.v_2;

import wb.j_2;

/**
 * Full-screen-height bottom sheet that lists apps, with search and a blurred backdrop. Subclasses
 * decide what tapping an app does.
 */
public abstract class LauncherBottomSheetFragment extends BaseBottomSheetFragment implements LauncherView {
    /**
     * Index 0 is the entry getAdapter hands to the adapter delegate. Keep it first if more entries
     * are added.
     */
    static final f_2<Object>[] adapterProperties = new f_2[]{s_2.d(new o_2(LauncherBottomSheetFragment.class, "adapter", "getAdapter()Lcom/bravebex/lockscreen/presentation/launcher/AppItemAdapter;", 0))};
    public static final Companion Companion = new Companion(null);
    private final a_2 adapterDelegate;
    private d_2 blurRenderer;
    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    private BottomSheetBehavior.f_2 sheetCallback;
    /**
     * Views found by id, kept until clearViewCache. Only successful lookups are stored, so a
     * missing id is searched again on the next call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class Companion {
        public Companion(ic.g_2 marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Runs when the dialog is shown, because the sheet container can be looked up only then.
     * Dialogs that are not material bottom sheets are ignored. 3 is BottomSheetBehavior's expanded
     * state.
     */
    private static final void onSheetShown(final LauncherBottomSheetFragment launcherBottomSheetFragment, final DialogInterface dialogInterface) {
        com.google.android.material.bottomsheet.a_2 sheetDialog = dialogInterface instanceof com.google.android.material.bottomsheet.a_2 ? (com.google.android.material.bottomsheet.a_2) dialogInterface : null;
        if (sheetDialog != null) {
            FrameLayout frameLayout = (FrameLayout) sheetDialog.findViewById(x7.f_2.e);
            if (frameLayout != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.W(frameLayout);
                behavior.p0(3);
                // The callback is kept in a field so that p1 can release it together with the
                // behavior.
                behavior.M(launcherBottomSheetFragment.sheetCallback = new BottomSheetBehavior.f_2() {
                    @Override
                    public void a(View view, float f) {
                    }

                    @Override
                    public void b(View view, int i) {
                        // Dragging hides the keyboard; collapsing or hiding closes the sheet
                        if (i == 1) {
                            launcherBottomSheetFragment.hideKeyboard();
                        } else if (i == 4 || i == 5) {
                            dialogInterface.dismiss();
                        }
                    }
                });
                // F1 and p1 use this field. It stays null until the dialog has been shown.
                launcherBottomSheetFragment.sheetBehavior = behavior;
            }
        }
    }

    /**
     * The delegate builds the adapter with this factory. Item clicks reach onAppClicked through
     * ItemClickForwarder.
     */
    public LauncherBottomSheetFragment() {
        final class AdapterFactory extends l_2<AppListAdapter> implements hc.a_2<AppListAdapter> {
            AdapterFactory() {
                super(0);
            }

            @Override
            public AppListAdapter invoke() {
                return new AppListAdapter(new ItemClickForwarder(LauncherBottomSheetFragment.this));
            }
        }
        this.adapterDelegate = lazyDelegate(new AdapterFactory());
    }

    @Override
    public void D1() {
        super.D1();
        // The toolbar can be absent, and then no keyboard toggle is installed.
        LauncherSearchToolbar launcherSearchToolbar = (LauncherSearchToolbar) findCachedView(ViewIds.searchToolbar);
        if (launcherSearchToolbar != null) {
            final class KeyboardToggle extends l_2 implements hc.l_2 {
                KeyboardToggle() {
                    super(1);
                }

                public final void toggleKeyboard(boolean show) {
                    if (show) {
                        LauncherBottomSheetFragment.this.showKeyboard();
                    } else {
                        LauncherBottomSheetFragment.this.hideKeyboard();
                    }
                }

                @Override
                public Object f(Object o) {
                    toggleKeyboard((Boolean) o);
                    return v_2.a;
                }
            }
            launcherSearchToolbar.setToggleKeyboardListener(new KeyboardToggle());
        }
        // Search is enabled only while usage-stats permission is granted, and the permission is
        // checked again on every call.
        setSearchEnabled(PermissionHelper.instance.hasUsageStatsPermission(l0()));
    }

    @Override
    public void F1() {
        super.F1();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.sheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.p0(3);
        }
        resetSearch();
    }

    @Override
    public void G1() {
        M2();
        super.G1();
    }

    /**
     * Returns null when the fragment has no root view or the id is not found. Callers that cast
     * and use the result directly assume the view exists.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(Integer.valueOf(i));
        if (cachedView == null) {
            View root = N0();
            cachedView = root != null ? root.findViewById(i) : null;
            if (cachedView != null) {
                map.put(Integer.valueOf(i), cachedView);
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }

    @Override
    public void H1(View view, Bundle bundle) {
        super.H1(view, bundle);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display height in pixels becomes the content height. For example, a 1080x2340
        // display makes the sheet content 2340 px tall.
        l2().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stretch the sheet content to the full screen height
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) findCachedView(ViewIds.sheetContent)).getLayoutParams();
        layoutParams.height = displayMetrics.heightPixels;
        ((LinearLayout) findCachedView(ViewIds.sheetContent)).setLayoutParams(layoutParams);
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setHasFixedSize(true);
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setLayoutManager(createLayoutManager());
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setAdapter(getAdapter());
        // The activity's content view is the blur source. With no activity, window or content
        // view, no blur is set up.
        Activity activity = e0();
        ViewGroup viewGroup = null;
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
            }
        }
        if (viewGroup != null) {
            c_2 blurFacade = ((BlurView) findCachedView(ViewIds.blurView)).d(viewGroup);
            d_2 renderer = this.blurRenderer;
            // One renderer is reused until p1 destroys it, so recreating the view does not create
            // a new renderer each time.
            if (renderer == null) {
                renderer = new d_2(viewGroup.getContext());
                this.blurRenderer = renderer;
            }
            blurFacade.c(renderer).e(15.0f);
        }
        Dialog dialog = O2();
        if (dialog != null) {
            LauncherBottomSheetFragment fragment = this;
            // The sheet behavior can only be reached after the dialog is shown, so the setup waits
            // for this listener.
            dialog.setOnShowListener(dialogInterface -> onSheetShown(fragment, dialogInterface));
        }
    }

    @Override
    public void clearSearchText() {
        ((LauncherSearchToolbar) findCachedView(ViewIds.searchToolbar)).hideProgress();
    }

    public GridLayoutManager createLayoutManager() {
        // Five columns per row.
        return new GridLayoutManager(l0(), 5);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.launcherBottomSheet;
    }

    protected AppListAdapter getAdapter() {
        return (AppListAdapter) this.adapterDelegate.b(this, adapterProperties[0]);
    }

    /**
     * Looks for the focused view through the dialog's window first and then through the dialog
     * itself. With no focused view, nothing happens.
     */
    public final void hideKeyboard() {
        View currentFocus;
        Dialog dialog = O2();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            currentFocus = window.getCurrentFocus();
        } else {
            currentFocus = null;
        }
        if (currentFocus == null) {
            Dialog fallbackDialog = O2();
            currentFocus = fallbackDialog != null ? fallbackDialog.getCurrentFocus() : null;
        }
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            Object systemService = l0().getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 2);
            }
        }
    }

    @Override
    public void i1(Bundle bundle) {
        super.i1(bundle);
        W2(0, StyleIds.launcherBottomSheet);
    }

    @Override
    public void launchIntent(Intent intent) {
        try {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. L2 is reached only when the start
            // succeeds; a failure is logged and the sheet stays open.
            intent.addFlags(268435456);
            l0().startActivity(intent);
            L2();
        } catch (Exception e) {
            Logger.instance.error("LauncherBottomSheetFmt", "openApplicationByIntent", e);
            e.printStackTrace();
        }
    }

    public abstract void onAppClicked(AppLauncherData appLauncherData);

    protected void openMarketSearch(String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // 268566528 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REORDER_TO_FRONT (0x10000000 |
        // 0x20000).
        intent.addFlags(268566528);
        // The query is encoded once and used in both URIs, e.g. "a b" becomes "a%20b".
        String encodedQuery = Uri.encode(str);
        try {
            intent.setData(Uri.parse("market://search?q=" + encodedQuery + "&c=apps"));
            Activity activity = e0();
            if (activity != null) {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/search?q=" + encodedQuery + "&c=apps"));
            Activity activity = e0();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public int P2() {
        return StyleIds.launcherBottomSheet;
    }

    @Override
    public Dialog Q2(Bundle bundle) {
        // Uses the custom dialog so that back dismisses the sheet, with the theme from P2.
        return new LauncherBottomSheetDialog(m2(), P2());
    }

    public final void showKeyboard() {
        View currentFocus;
        Dialog dialog = O2();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            currentFocus = window.getCurrentFocus();
        } else {
            currentFocus = null;
        }
        if (currentFocus == null) {
            Dialog fallbackDialog = O2();
            currentFocus = fallbackDialog != null ? fallbackDialog.getCurrentFocus() : null;
        }
        if (currentFocus != null) {
            Object systemService = l0().getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(currentFocus, 1);
            }
        }
    }

    @Override
    public void showApps(List<AppLauncherData> list) {
        // The spinner is swapped for the list before the adapter receives the data.
        showList();
        getAdapter().setApps(j_2.R(list));
    }

    @Override
    public void showLoading() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        ViewUtils.setViewHidden(recyclerView, true);
        CircleProgressBar circleProgressBar = (CircleProgressBar) findCachedView(ViewIds.progressBar);
        ViewUtils.setViewHidden(circleProgressBar, false);
    }

    public void showList() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
        ViewUtils.setViewHidden(recyclerView, false);
        CircleProgressBar circleProgressBar = (CircleProgressBar) findCachedView(ViewIds.progressBar);
        ViewUtils.setViewHidden(circleProgressBar, true);
    }

    @Override
    public void showMessage(String str) {
        // 0 is Toast.LENGTH_SHORT. The application context keeps the toast from depending on this
        // fragment's own context.
        Toast.makeText(m2().getApplicationContext(), str, 0).show();
    }

    @Override
    public void showMessage(int i) {
        Toast.makeText(m2().getApplicationContext(), K0(i), 0).show();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void p1() {
        View currentFocus;
        Window window = U2().getWindow();
        if (window != null && (currentFocus = window.getCurrentFocus()) != null) {
            currentFocus.clearFocus();
        }
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.sheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.e0(null);
        }
        this.sheetBehavior = null;
        this.sheetCallback = null;
        LauncherSearchToolbar launcherSearchToolbar = (LauncherSearchToolbar) findCachedView(ViewIds.searchToolbar);
        if (launcherSearchToolbar != null) {
            launcherSearchToolbar.release();
        }
        BlurView blurView = (BlurView) findCachedView(ViewIds.blurView);
        if (blurView != null) {
            blurView.c(false);
        }
        // Looked up a second time; the cache returns the same view here.
        BlurView blurView2 = (BlurView) findCachedView(ViewIds.blurView);
        if (blurView2 != null) {
            blurView2.b(false);
        }
        d_2 renderer = this.blurRenderer;
        if (renderer != null) {
            renderer.destroy();
        }
        this.blurRenderer = null;
        super.p1();
        clearViewCache();
    }
}
