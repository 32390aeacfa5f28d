package app.launcher;

import android.content.Context;

import com.google.android.material.bottomsheet.a_2;

public final class LauncherBottomSheetDialog extends a_2 {
    LauncherBottomSheetDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
