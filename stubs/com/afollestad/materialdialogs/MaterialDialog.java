// Stand-in for material-dialogs' MaterialDialog (com.afollestad.material-dialogs:core 0.9.x, not
// served; its releases are built on the old support library): a dialog that shows the custom view
// on the background colour. It has no title or content text, so their colours are not used.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class MaterialDialog extends Dialog {
    MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.customView);
        getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
    }

    public static class Builder {
        private final Context context;
        private View customView;
        private int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
