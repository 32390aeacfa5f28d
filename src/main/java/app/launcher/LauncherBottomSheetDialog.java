/*
 * Bottom sheet dialog whose back press only dismisses it, skipping the default back handling.
 */
package app.launcher;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LauncherBottomSheetDialog extends BottomSheetDialog {
    LauncherBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
