/*
 * Shows a bottom-anchored, full-width choice sheet with two text items and a cancel entry. Build
 * fills in one instance's texts and click listeners, and each show() call creates a new
 * AlertDialog whose items run their listener and then dismiss.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zz.microanswer.R;

public class ChooseAlertDialog {
    private String firstText;
    private String secondText;

    private View.OnClickListener firstItemListener;
    private View.OnClickListener secondItemListener;

    private Context mContext;

    public ChooseAlertDialog(Context context) {
        mContext = context;
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        dialog.show();
        // 加载布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose, null);
        // Set after show() so the inflated layout replaces the content AlertDialog creates when
        // shown.
        dialog.setContentView(dialogView);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置Dialog在窗口底部
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        TextView firstItem = (TextView) dialogView.findViewById(R.id.tv_first_item);
        TextView secondItem = (TextView) dialogView.findViewById(R.id.tv_second_item);

        firstItem.setText(firstText);
        secondItem.setText(secondText);

        TextView cancel = (TextView) dialogView.findViewById(R.id.tv_dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        firstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap still dismisses.
                if (firstItemListener != null) {
                    firstItemListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        secondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondItemListener != null) {
                    secondItemListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Wraps one instance created in the constructor. Each setter writes straight into it, and
     * build() returns that same object, so two build() calls yield one shared dialog.
     */
    public static class Build {
        private ChooseAlertDialog dialog;

        public Build(Context context) {
            dialog = new ChooseAlertDialog(context);
        }

        public Build setFirstItem(String text, View.OnClickListener listener) {
            dialog.firstText = text;
            dialog.firstItemListener = listener;
            return this;
        }

        public Build setSecondItem(String text, View.OnClickListener listener) {
            dialog.secondText = text;
            dialog.secondItemListener = listener;
            return this;
        }

        public ChooseAlertDialog build() {
            return dialog;
        }
    }
}
