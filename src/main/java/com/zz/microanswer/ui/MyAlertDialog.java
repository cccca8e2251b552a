/*
 * Build gathers the texts, listeners, mode and dismiss listener, and build() passes the Build
 * itself to the private constructor, which keeps a reference rather than a copy. onCreate, which
 * Dialog runs when the dialog is first created or shown, reads that Build to fill the layout, so
 * setter calls made before that point still take effect. The dismiss listener is set in the
 * constructor and fires on every dismissal, from a button or otherwise.
 */
package com.zz.microanswer.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zz.microanswer.R;

/**
 * Centred question dialog (dialog_my_alert): a title and a button row. Mode 1 (default) shows the
 * negative and the positive button, mode 2 only the positive one. A button runs its listener, if
 * any, and then dismisses the dialog.
 */
public class MyAlertDialog extends Dialog {

    private static final int MODE_TWO_BUTTONS = 1;
    private static final int MODE_ONE_BUTTON = 2;

    private final Build build;

    private MyAlertDialog(Build build) {
        super(build.context, R.style.dialog);
        this.build = build;
        setOnDismissListener(build.onDismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_alert);

        TextView title = (TextView) findViewById(R.id.ui_alert_title);
        TextView positive = (TextView) findViewById(R.id.ui_alert_positive);
        TextView negative = (TextView) findViewById(R.id.ui_alert_negative);
        View divider = findViewById(R.id.ui_alert_button_divider);

        // A null title leaves the title view empty.
        title.setText(build.title);

        // An empty or null text keeps the label set in the layout.
        if (!TextUtils.isEmpty(build.positiveText)) {
            positive.setText(build.positiveText);
        }
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (build.positiveListener != null) {
                    build.positiveListener.onClick(v);
                }
                // The listener runs before dismiss, while the dialog is still showing; without a
                // listener the button only closes the dialog.
                dismiss();
            }
        });

        // Only 2 hides the negative button and its divider; any other value, such as setMode(3),
        // shows both buttons.
        if (build.mode == MODE_ONE_BUTTON) {
            negative.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(build.negativeText)) {
                negative.setText(build.negativeText);
            }
            // Attached only in the two-button branch; in one-button mode the hidden negative view
            // keeps no listener.
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (build.negativeListener != null) {
                        build.negativeListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Chained builder whose setters return itself. Context is the only value it needs; the title
     * and button texts may stay null.
     */
    public static class Build {
        private Context context;
        private String title;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private int mode = MODE_TWO_BUTTONS;
        private DialogInterface.OnDismissListener onDismissListener;

        public Build(Context context) {
            this.context = context;
        }

        public Build setTitle(String title) {
            this.title = title;
            return this;
        }

        public Build setPositiveOnClick(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Build setNegativeOnClick(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * 1: negative and positive button; 2: positive button only.
         */
        public Build setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Build setOnDismissListener(DialogInterface.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this Build, so later setter calls also reach
         * dialogs built earlier that have not been created yet.
         */
        public MyAlertDialog build() {
            return new MyAlertDialog(this);
        }
    }
}
