/*
 * Shows the app launcher as a full-height material bottom sheet with a blurred backdrop, a search
 * toolbar and a five-column grid of apps. onCreate sets the style, and onCreateDialog builds a
 * dialog that closes on back. onViewCreated sizes the content, wires the grid and the blur, and
 * registers onSheetShown, which captures the sheet behavior that onStart expands again. Presenters
 * push data through the LauncherView methods, and app clicks reach the abstract onAppClicked
 * through the adapter. onDestroyView releases the callback, the toolbar, the blur renderer and the
 * view cache filled by findCachedView; onStop always dismisses the sheet.
 */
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravebex.lockscreen.presentation.launcher.LauncherSearchToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import eightbitlab.com.blurview.BlurView;

import app.android.util.PermissionHelper;
import app.android.util.ViewUtils;
import app.data.AppLauncherData;
import logging.Logger;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import resources.LayoutIds;
import resources.StyleIds;
import resources.ViewIds;

import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public abstract class LauncherBottomSheetFragment extends BaseBottomSheetFragment implements LauncherView {
    /**
     * Property metadata passed to the delegate's getValue in getAdapter; index 0 is its only
     * entry.
     */
    static final KProperty<Object>[] adapterProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LauncherBottomSheetFragment.class, "adapter", "getAdapter()Lcom/bravebex/lockscreen/presentation/launcher/AppItemAdapter;", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Wraps the adapter factory set up in the constructor; getAdapter reads the adapter through
     * it.
     */
    private final ReadOnlyProperty adapterDelegate;
    /**
     * Created by the first blur setup in onViewCreated, then destroyed and set to null in
     * onDestroyView, so a later view gets a new renderer.
     */
    private RenderScriptBlur blurRenderer;
    /**
     * Null until the dialog is first shown and cleared again in onDestroyView, so onStart only
     * expands a sheet whose behavior is currently held.
     */
    private BottomSheetBehavior<FrameLayout> sheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback sheetCallback;
    /**
     * Maps view ids to views found under the current root. It holds only successful lookups and is
     * emptied by clearViewCache after the view is destroyed, so views from an old root are not
     * returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Runs when the dialog is shown, because the sheet container can be looked up only then.
     * Dialogs that are not material bottom sheets are ignored.
     */
    private static final void onSheetShown(final LauncherBottomSheetFragment launcherBottomSheetFragment, final DialogInterface dialogInterface) {
        com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = dialogInterface instanceof com.google.android.material.bottomsheet.BottomSheetDialog ? (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface : null;
        if (sheetDialog != null) {
            // Looks up the material sheet container. When the dialog lacks it, no behavior or
            // callback is installed and sheetBehavior stays null.
            FrameLayout frameLayout = (FrameLayout) sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (frameLayout != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                // The sheet opens at full height instead of the collapsed state, which the
                // callback below treats as a request to close the dialog.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The callback is kept in a field so that onDestroyView can release it together with the
                // behavior.
                behavior.addBottomSheetCallback(launcherBottomSheetFragment.sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View view, float slideOffset) {
                    }

                    @Override
                    public void onStateChanged(View view, int newState) {
                        // Dragging hides the keyboard; collapsing or hiding closes the sheet
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            launcherBottomSheetFragment.hideKeyboard();
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialogInterface.dismiss();
                        }
                    }
                });
                // onStart and onDestroyView use this field. It stays null until the dialog has been shown.
                launcherBottomSheetFragment.sheetBehavior = behavior;
            }
        }
    }

    /**
     * Only registers the factory. The adapter it builds reports item clicks to onAppClicked
     * through an ItemClickForwarder bound to this fragment.
     */
    public LauncherBottomSheetFragment() {
        final class AdapterFactory extends Lambda<AppListAdapter> implements kotlin.jvm.functions.Function0<AppListAdapter> {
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
    public void onResume() {
        super.onResume();
        // Null before the view exists or when the layout has no toolbar; in that case no keyboard
        // listener is set.
        LauncherSearchToolbar launcherSearchToolbar = (LauncherSearchToolbar) findCachedView(ViewIds.searchToolbar);
        if (launcherSearchToolbar != null) {
            final class KeyboardToggle extends Lambda implements kotlin.jvm.functions.Function1 {
                KeyboardToggle() {
                    super(1);
                }

                /**
                 * The toolbar passes true to open the keyboard and false to close it.
                 */
                public final void toggleKeyboard(boolean show) {
                    if (show) {
                        LauncherBottomSheetFragment.this.showKeyboard();
                    } else {
                        LauncherBottomSheetFragment.this.hideKeyboard();
                    }
                }

                @Override
                public Object invoke(Object o) {
                    toggleKeyboard((Boolean) o);
                    return Unit.INSTANCE;
                }
            }
            launcherSearchToolbar.setToggleKeyboardListener(new KeyboardToggle());
        }
        // Apps are sorted by use only while usage-stats permission is granted, and the permission is
        // checked again on every call.
        setSortByUsage(PermissionHelper.instance.hasUsageStatsPermission(getContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.sheetBehavior;
        // The behavior exists only after the first show, so the sheet is expanded on every later
        // start. resetSearch then clears the search on each start.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        resetSearch();
    }

    @Override
    public void onStop() {
        // Stopping always closes the sheet. The state-loss variant allows the dismissal even after
        // state may have been saved, and it runs before super.onStop.
        dismissAllowingStateLoss();
        super.onStop();
    }

    /**
     * Finds a view under the fragment root and caches hits by id. Misses are not cached, so an id
     * that is absent now is searched again on the next call. It returns null when there is no
     * root. Example: the first call for recyclerView searches the view tree and stores the result,
     * and later calls read it from the map.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(Integer.valueOf(id));
        if (cachedView == null) {
            View root = getView();
            cachedView = root != null ? root.findViewById(id) : null;
            if (cachedView != null) {
                map.put(Integer.valueOf(id), cachedView);
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the screen height in pixels. For a display reporting 2340 pixels tall, the content
        // below becomes 2340 pixels high, so the expanded sheet fills the screen.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stretch the sheet content to the full screen height
        ViewGroup.LayoutParams layoutParams = findCachedView(ViewIds.sheetContent).getLayoutParams();
        layoutParams.height = displayMetrics.heightPixels;
        findCachedView(ViewIds.sheetContent).setLayoutParams(layoutParams);
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setHasFixedSize(true);
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setLayoutManager(createLayoutManager());
        ((RecyclerView) findCachedView(ViewIds.recyclerView)).setAdapter(getAdapter());
        // The activity's content view is the blur source. With no activity, window or decor view,
        // the blur is not set up and no renderer is created.
        Activity activity = getActivity();
        ViewGroup viewGroup = null;
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
            }
        }
        if (viewGroup != null) {
            BlurViewFacade blurFacade = ((BlurView) findCachedView(ViewIds.blurView)).setupWith(viewGroup);
            RenderScriptBlur renderer = this.blurRenderer;
            // One renderer is reused until onDestroyView destroys it, so recreating the view does not create
            // a new renderer each time.
            if (renderer == null) {
                renderer = new RenderScriptBlur(viewGroup.getContext());
                this.blurRenderer = renderer;
            }
            blurFacade.setBlurAlgorithm(renderer).setBlurRadius(15.0f);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs onSheetShown each time this dialog is shown. Without a dialog no behavior is
            // captured, and onStart never expands the sheet.
            dialog.setOnShowListener(dialogInterface -> onSheetShown(this, dialogInterface));
        }
    }

    /**
     * Casts without a null check, so it needs the view to exist and the layout to contain the
     * toolbar.
     */
    @Override
    public void hideSearchProgress() {
        ((LauncherSearchToolbar) findCachedView(ViewIds.searchToolbar)).hideProgress();
    }

    public GridLayoutManager createLayoutManager() {
        // Fixed at five columns; a subclass can override this to change the grid.
        return new GridLayoutManager(getContext(), 5);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.launcherBottomSheet;
    }

    protected AppListAdapter getAdapter() {
        // Returns the delegate's adapter; onViewCreated attaches this same instance to the grid.
        return (AppListAdapter) this.adapterDelegate.getValue(this, adapterProperties[0]);
    }

    /**
     * Finds the focused view first through the dialog's window and then through the dialog itself,
     * and hides the soft keyboard for that view's window. Nothing happens when there is no dialog,
     * no focused view or no input method service. HIDE_NOT_ALWAYS leaves a keyboard that was
     * forced open.
     */
    public final void hideKeyboard() {
        View currentFocus;
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            currentFocus = window.getCurrentFocus();
        } else {
            currentFocus = null;
        }
        if (currentFocus == null) {
            Dialog fallbackDialog = getDialog();
            currentFocus = fallbackDialog != null ? fallbackDialog.getCurrentFocus() : null;
        }
        if (currentFocus != null) {
            IBinder windowToken = currentFocus.getWindowToken();
            Object systemService = getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the same theme that getTheme returns, so onCreateDialog builds the dialog with
        // it too.
        setStyle(STYLE_NORMAL, StyleIds.launcherBottomSheet);
    }

    @Override
    public void launchIntent(Intent intent) {
        // Any exception from the start, such as no activity matching the intent, is logged under
        // this tag and printed.
        try {
            // dismiss is reached only when the start succeeds; a failure is logged and the sheet
            // stays open.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            dismiss();
        } catch (Exception e) {
            Logger.instance.error("LauncherBottomSheetFmt", "openApplicationByIntent", e);
            e.printStackTrace();
        }
    }

    /**
     * Receives each grid click from the adapter through ItemClickForwarder; each subclass decides
     * what a click does.
     */
    public abstract void onAppClicked(AppLauncherData appLauncherData);

    protected void openMarketSearch(String query) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Percent-encodes the query before it goes into both search URIs; for example "note pad"
        // becomes "note%20pad".
        String encodedQuery = Uri.encode(query);
        try {
            // Tries the store's search URI first. When no activity handles it, the catch retries
            // with the store's web search page and keeps the same flags. With no activity
            // attached, nothing is started.
            intent.setData(Uri.parse("market://search?q=" + encodedQuery + "&c=apps"));
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/search?q=" + encodedQuery + "&c=apps"));
            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public int getTheme() {
        // Same style resource as the one set in onCreate; onCreateDialog reads it from here.
        return StyleIds.launcherBottomSheet;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Uses the custom dialog so that back dismisses the sheet, with the theme from getTheme.
        return new LauncherBottomSheetDialog(requireContext(), getTheme());
    }

    /**
     * Uses the same focus lookup as hideKeyboard and asks the input method to show the keyboard
     * for the focused view. When nothing is focused, no request is made. SHOW_IMPLICIT marks the
     * request as one the user did not ask for directly.
     */
    public final void showKeyboard() {
        View currentFocus;
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            currentFocus = window.getCurrentFocus();
        } else {
            currentFocus = null;
        }
        if (currentFocus == null) {
            Dialog fallbackDialog = getDialog();
            currentFocus = fallbackDialog != null ? fallbackDialog.getCurrentFocus() : null;
        }
        if (currentFocus != null) {
            Object systemService = getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void showAppsList(List<AppLauncherData> list) {
        showList();
        // Swaps the spinner for the grid, then passes a copy of the list, so later changes to the
        // caller's list do not reach the adapter.
        getAdapter().setApps(CollectionsKt.toList(list));
    }

    @Override
    public void showLoading() {
        // Only one of the grid and the progress bar is visible at a time; showList below does the
        // reverse.
        ViewUtils.setViewHidden(findCachedView(ViewIds.recyclerView), true);
        ViewUtils.setViewHidden(findCachedView(ViewIds.progressBar), false);
    }

    public void showList() {
        ViewUtils.setViewHidden(findCachedView(ViewIds.recyclerView), false);
        ViewUtils.setViewHidden(findCachedView(ViewIds.progressBar), true);
    }

    @Override
    public void showProgress(int status) {
        // The status value is ignored, and any progress shows the loading state.
        showLoading();
    }

    @Override
    public void showMessage(String message) {
        // The application context keeps the toast from depending on this fragment's own context.
        Toast.makeText(requireContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int messageId) {
        // Resolves the string resource, then shows it the same way as showMessage.
        Toast.makeText(requireContext().getApplicationContext(), getString(messageId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearViewCache() {
        // Only drops the cached references; the next findCachedView looks each view up again.
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        View currentFocus;
        // requireDialog throws when there is no dialog, so this teardown depends on the dialog
        // still existing.
        Window window = requireDialog().getWindow();
        if (window != null && (currentFocus = window.getCurrentFocus()) != null) {
            currentFocus.clearFocus();
        }
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.sheetBehavior;
        if (bottomSheetBehavior != null) {
            // The callback is dropped before the fields are nulled, so the behavior no longer
            // calls this fragment's keyboard or dismiss code.
            bottomSheetBehavior.setBottomSheetCallback(null);
        }
        this.sheetBehavior = null;
        this.sheetCallback = null;
        // These lookups run before clearViewCache at the end, so they can still reach this view's
        // toolbar and blur view through the cache.
        LauncherSearchToolbar launcherSearchToolbar = (LauncherSearchToolbar) findCachedView(ViewIds.searchToolbar);
        if (launcherSearchToolbar != null) {
            launcherSearchToolbar.release();
        }
        BlurView blurView = (BlurView) findCachedView(ViewIds.blurView);
        if (blurView != null) {
            blurView.setBlurEnabled(false);
        }
        BlurView blurView2 = (BlurView) findCachedView(ViewIds.blurView);
        if (blurView2 != null) {
            blurView2.setBlurAutoUpdate(false);
        }
        // The renderer is destroyed only after the blur view stops updating. It is then set to
        // null, so onViewCreated creates a new one.
        RenderScriptBlur renderer = this.blurRenderer;
        if (renderer != null) {
            renderer.destroy();
        }
        this.blurRenderer = null;
        super.onDestroyView();
        // Runs after super, so a recreated view is searched again rather than served from the old
        // children.
        clearViewCache();
    }
}
