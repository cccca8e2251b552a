// Stand-in for the picker-view library's date pop-up (com.bruce.pickerview, served by no registry): a bottom
// PopupWindow with year/month/day NumberPickers; confirm hands the date and "yyyy-MM-dd" to the listener.
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerPopWin extends PopupWindow {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    private DatePickerPopWin(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        Calendar chosen = Calendar.getInstance();
        String[] parts = builder.dateChose == null ? new String[0] : builder.dateChose.split("-");
        if (parts.length == 3) {
            chosen.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1,
                    Integer.parseInt(parts[2].trim()));
        }

        yearPicker = picker(context, builder.minYear, builder.maxYear,
                Math.max(builder.minYear, Math.min(builder.maxYear, chosen.get(Calendar.YEAR))));
        monthPicker = picker(context, 1, 12, chosen.get(Calendar.MONTH) + 1);
        dayPicker = picker(context, 1, 31, chosen.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
        updateDays();

        Button cancel = button(context, builder.textCancel, builder.colorCancel, builder.btnTextSize);
        Button confirm = button(context, builder.textConfirm, builder.colorConfirm, builder.btnTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = yearPicker.getValue();
                int month = monthPicker.getValue();
                int day = dayPicker.getValue();
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onDatePickCompleted(year, month, day,
                            String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
                }
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout wheels = new LinearLayout(context);
        NumberPicker[] order = builder.showDayMonthYear
                ? new NumberPicker[]{dayPicker, monthPicker, yearPicker}
                : new NumberPicker[]{yearPicker, monthPicker, dayPicker};
        for (NumberPicker p : order) {
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static Button button(Context context, String text, int color, int textSize) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    /** Keeps the day within the chosen month, e.g. at most 29 for February 2000. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void showPopWin(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "确定";
        private String textCancel = "取消";
        private int btnTextSize = 16;
        private int viewTextSize = 25;
        private int colorCancel = Color.GRAY;
        private int colorConfirm = Color.BLACK;
        private int minYear = 1900;
        private int maxYear = 2100;
        private boolean showDayMonthYear;
        private String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        /** Text size of the wheels; the platform NumberPicker keeps its own, so this is only kept. */
        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder showDayMonthYear(boolean showDayMonthYear) {
            this.showDayMonthYear = showDayMonthYear;
            return this;
        }

        /** The date shown first, as "yyyy-MM-dd". */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
