/*
 * Tears down view trees and offers small null-tolerant view and text helpers. clearViews hands
 * each direct child to ViewClearAction. That action drops listeners, images and adapters and calls
 * clearViews again for child groups, so the whole subtree is visited depth-first, while the
 * starting group itself keeps its own listeners. clearFragmentViews starts this walk from a
 * fragment's root view. The other helpers check whether the device is interactive, turn null text
 * into an empty string, and switch visibility on a possibly null view.
 */
package app.extensions;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravebex.evry.presentation.base.Clearable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.WeakHashMap;

public final class ViewKt {
    @NotNull
    private static final WeakHashMap<EditText, TextWatcher> textWatchers = new WeakHashMap<>();

    public static final void clearViews(@NotNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        forEachChild(viewGroup, ViewClearAction.INSTANCE);
    }

    public static final void clearFragmentViews(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        View view = fragment.getView();
        // getView() is null before the fragment view is created or after it is destroyed, and a
        // root that is not a ViewGroup has no children. In both cases nothing is cleared.
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            clearViews(viewGroup);
        }
    }

    public static final void forEachChild(@NotNull ViewGroup viewGroup, @NotNull Function1<? super View, Unit> action) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // The child count is read once, so the action must not remove children from this group.
        // Otherwise a later getChildAt returns null and the not-null check throws.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(i)");
            action.invoke(childAt);
        }
    }

    public static final boolean isScreenOn(@NotNull Context context) {
        Object bool = null;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Object systemService = context.getSystemService(Context.POWER_SERVICE);
        // getSystemService may return null, and the safe cast keeps a missing PowerManager from
        // throwing.
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        if (powerManager != null) {
            bool = Boolean.valueOf(powerManager.isInteractive());
        }
        // A missing PowerManager leaves bool null, and areEqual(null, TRUE) is false, so the
        // result is "screen off".
        return Intrinsics.areEqual(bool, Boolean.TRUE);
    }

    @NotNull
    public static final CharSequence orEmpty(@Nullable CharSequence charSequence) {
        return charSequence == null ? "" : charSequence;
    }

    @NotNull
    public static final String toStringSafe(@Nullable CharSequence charSequence) {
        // A null sequence becomes "" rather than the text "null".
        return orEmpty(charSequence).toString();
    }

    /**
     * Uses View.GONE, so the view also gives up its layout space. A null view is ignored.
     */
    public static final void hide(@Nullable View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is ignored.
     */
    public static final void show(@Nullable View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    // Detaches content and listeners from a view, recursing into view groups
    static final class ViewClearAction extends Lambda<Unit> implements Function1<View, Unit> {

        /**
         * Single shared instance. It holds no state, so every clearViews call can reuse it.
         */
        static final ViewClearAction INSTANCE;

        static {
            INSTANCE = new ViewClearAction();
        }

        ViewClearAction() {
            // Declares an arity of 1, matching Function1.
            super(1);
        }

        public final void clear(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            try {
                // A Clearable view runs its own cleanup before its children are walked.
                if (view instanceof Clearable) {
                    ((Clearable) view).clear();
                }
                if (view instanceof ViewGroup) {
                    // Scroll listeners and the adapter are dropped before the recursive walk below
                    // visits whatever children the RecyclerView still holds.
                    if (view instanceof RecyclerView) {
                        ((RecyclerView) view).clearOnScrollListeners();
                        ((RecyclerView) view).setAdapter(null);
                    }
                    // Recursion happens through clearViews and forEachChild, so the depth of
                    // nesting equals the depth of the view tree.
                    ViewKt.clearViews((ViewGroup) view);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(null);
                    ((ImageView) view).setImageResource(0);
                    ((ImageView) view).setImageURI(null);
                }
                // Toolbar, SearchView and AdapterView are view groups too, so they are checked apart.
                if (view instanceof Toolbar) {
                    ((Toolbar) view).setNavigationOnClickListener(null);
                } else if (view instanceof SearchView) {
                    ((SearchView) view).setOnQueryTextListener(null);
                } else if (view instanceof AdapterView) {
                    ((AdapterView) view).setOnItemClickListener(null);
                }
                // AdapterView throws a RuntimeException from setOnClickListener, so it is skipped
                // for adapter views.
                if (!(view instanceof AdapterView)) {
                    view.setOnClickListener(null);
                }
                // These three listeners are cleared on every view type, groups included.
                view.setOnLongClickListener(null);
                view.setOnTouchListener(null);
                view.setOnKeyListener(null);
            } catch (Exception e) {
                // The exception is caught per view, so a failure stops only the remaining steps
                // for this view. Its siblings are still cleared by the parent's loop.
                Logger.INSTANCE.d("KotlinExtensions", "Can't clear view: ", e);
                e.printStackTrace();
            }
        }

        @Override
        public Unit invoke(View view) {
            // Adapts clear to Function1 so forEachChild can call it.
            clear(view);
            return Unit.INSTANCE;
        }
    }
}
