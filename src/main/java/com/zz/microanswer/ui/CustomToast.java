package com.zz.microanswer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zz.microanswer.R;

/**
 * Toast with the app's own look (custom_toast): the text on a dark rounded box, with an icon above
 * it when one is given. Duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
public class CustomToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return build(context, text, 0, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return build(context, context.getResources().getText(resId), 0, duration);
    }

    public static Toast makeText(Context context, String text, int iconRes, int duration) {
        return build(context, text, iconRes, duration);
    }

    private static Toast build(Context context, CharSequence text, int iconRes, int duration) {
        // Toast.makeText keeps the text on the toast as well; the view is then replaced.
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        ImageView icon = (ImageView) view.findViewById(R.id.ui_toast_icon);
        TextView textView = (TextView) view.findViewById(R.id.ui_toast_text);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        textView.setText(text);
        toast.setView(view);
        return toast;
    }
}
