/*
 * Shows a confirm-or-cancel dialog bound to a result code from the fragment arguments.
 * Companion.newInstance stores the code under "KEY_RESULT_CODE", the lazy delegate reads it back
 * on first use, and createPresenter passes it to a presenter from the component. The positive
 * button calls confirm() and then dismisses, while the negative button only dismisses. The dialog
 * wraps an inflated layout in a MaterialDialog with a fixed width and a transparent window
 * background.
 */
package sortapps;

import com.joom.lightsaber.InjectorExtensionsKt;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bravebex.evry.presentation.base.BaseDialogFragment;
import com.bravebex.extension.lockscreen.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SortAppsDialogFragment
        extends BaseDialogFragment
        implements SortAppsView {

    public static final Companion FACTORY = new Companion(null);

    /**
     * NONE adds no locking, so the initializer runs on first access and the value is cached; first
     * reads from several threads at once could each run it.
     */
    private final kotlin.Lazy resultCodeDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ResultCodeInitializer());
    /**
     * Never assigned in this class, so getLayoutId() returns the default 0.
     */
    private int layoutId;
    /**
     * Public and null until filled in; getPresenter() throws while it is null.
     */
    public SortAppsPresenter presenter;

    private final String getResultCode() {
        return (String) this.resultCodeDelegate.getValue();
    }

    /**
     * Confirm notifies the presenter before dismiss(), while cancel skips the presenter entirely.
     */
    private static final void onConfirmClick(SortAppsDialogFragment sortAppsDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(sortAppsDialogFragment, "this$0");
        sortAppsDialogFragment.getPresenter().confirm();
        sortAppsDialogFragment.dismiss();
    }

    private static final void onCancelClick(SortAppsDialogFragment sortAppsDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(sortAppsDialogFragment, "this$0");
        sortAppsDialogFragment.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_enable_sorted_apps, null);
        contentView.findViewById(R.id.positiveButton).setOnClickListener(view -> SortAppsDialogFragment.onConfirmClick(this, view));
        contentView.findViewById(R.id.negativeButton).setOnClickListener(view -> SortAppsDialogFragment.onCancelClick(this, view));
        // The false flag leaves the layout without a scroll wrapper, and the background, title and
        // content colors come from color resources.
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext()).customView(contentView, false).backgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.backgroundTabsAndNavBars)).titleColorRes(R.color.textColorPrimary);
        Dialog dialog = builder.contentColorRes(R.color.textColorSecondary).build();
        Window window = dialog.getWindow();
        // Width and background are changed only when the dialog has a window.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Only the width is overridden, in pixels from a dimension resource, and the other
                // layout attributes keep the builder's values.
                attributes.width = dialog.getContext().getResources().getDimensionPixelSize(R.dimen.enable_floating_banner_dialog_width);
            }
            window.setAttributes(attributes);
            // A fully transparent window, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Throws if build() returned null; the string only labels the checked expression.
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(context)\n       …          }\n            }");
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public String getLabel() {
        return "SortAppsDialogFragment";
    }

    /**
     * Returns the injected presenter, and falls through to
     * Intrinsics.throwUninitializedPropertyAccessException("presenter") while it is still null.
     */
    public final SortAppsPresenter getPresenter() {
        SortAppsPresenter sortAppsPresenter = this.presenter;
        if (sortAppsPresenter != null) {
            return sortAppsPresenter;
        }
        // throwUninitializedPropertyAccessException always throws, so the return null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final SortAppsPresenter createPresenter() {
        // The presenter comes from the component's injector by Kotlin class, and its code is set
        // before return, so confirm() and onDestroy() send results under this fragment's code
        // instead of the presenter's initial empty value.
        SortAppsPresenter sortAppsPresenter = (SortAppsPresenter) InjectorExtensionsKt.getInstance(getComponent(), Reflection.getOrCreateKotlinClass(SortAppsPresenter.class));
        // The first call here triggers the lazy read of the arguments, so a fragment created
        // without newInstance throws IllegalArgumentException at this point.
        String resultCode = getResultCode();
        Intrinsics.checkNotNullExpressionValue(resultCode, "resultCode");
        sortAppsPresenter.setResultCode(resultCode);
        return sortAppsPresenter;
    }

    /**
     * Lazily reads the result code from the fragment arguments.
     */
    private final class ResultCodeInitializer extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        ResultCodeInitializer() {
            super(0);
        }

        @Override
        public final String invoke() {
            Bundle bundle = SortAppsDialogFragment.this.getArguments();
            // Missing arguments and a missing key both give null and end in the same exception.
            String resultCode = bundle != null ? bundle.getString("KEY_RESULT_CODE") : null;
            if (resultCode != null) {
                return resultCode;
            }
            throw new IllegalArgumentException("resultCode can't be null");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null code, then stores it as the only argument, under the key that the
         * initializer reads.
         */
        public final SortAppsDialogFragment newInstance(String resultCode) {
            Intrinsics.checkNotNullParameter(resultCode, "resultCode");
            SortAppsDialogFragment sortAppsDialogFragment = new SortAppsDialogFragment();
            sortAppsDialogFragment.setArguments(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("KEY_RESULT_CODE", resultCode)));
            return sortAppsDialogFragment;
        }
    }
}
