/*
 * A modal edit dialog used in one of two modes, a short name or a longer signature. Callers set
 * the title, prefill text and listeners through the Build helper, which writes straight into one
 * EditTextDialog instance, then call show(mode). Each show(mode) builds a fresh AlertDialog and
 * sizes and limits the EditText for that mode. In signature mode a TextWatcher keeps a
 * remaining-character counter up to date. The confirm and cancel buttons hand text to the matching
 * OnClickListener and then dismiss the dialog.
 */
package com.zz.microanswer.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.microanswer.R;
import com.zz.microanswer.utils.DipToPixelsUtils;

/**
 * @desc 描述 名称及个性签名编辑对话框
 */
public class EditTextDialog {
    /**
     * Mode values for show(int). Any other value leaves the inflated layout at its default sizes
     * and sets no length limit.
     */
    public static final int NAME = 1;
    public static final int SIGN = 2;

    private Context mContext;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;
    private CharSequence title;
    private CharSequence hint;

    public EditTextDialog(Context context) {
        this.mContext = context;
    }

    public void show(int mode) {
        // The dialog is shown before setContentView, so the custom layout replaces the window
        // content of a dialog that is already on screen.
        final AlertDialog dialog = new AlertDialog
                .Builder(mContext,R.style.dialog)
                .create();
        dialog.show();
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit,null);
        dialog.setContentView(root);
        final Window window = dialog.getWindow();
        // Clearing these window flags lets the EditText take focus and open the keyboard, and
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window appears.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        WindowManager.LayoutParams lp = window.getAttributes();
        // A negative y moves the window 30dp up from its default position; its width is fixed at
        // 285dp.
        lp.y = DipToPixelsUtils.dipToPixels(mContext, -30);
        lp.width = DipToPixelsUtils.dipToPixels(mContext,285);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        //点击外部不能取消
        dialog.setCanceledOnTouchOutside(false);

        TextView titleText = (TextView) root.findViewById(R.id.tv_dialog_edit_title);
        titleText.setText(title);

        final EditText content = (EditText) root.findViewById(R.id.et_dialog_edit);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        final TextView residue = (TextView) root.findViewById(R.id.tv_dialog_residue);

        // Name mode collapses the counter to a 10dp full-width spacer and uses a single 27dp-high
        // row. The hint must be non-null here, because its length positions the cursor at the end.
        if (mode == NAME) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) residue.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = DipToPixelsUtils.dipToPixels(mContext,10);
            residue.setLayoutParams(layoutParams);

            params.width = DipToPixelsUtils.dipToPixels(mContext,263);
            params.height = DipToPixelsUtils.dipToPixels(mContext,27);
            content.setLayoutParams(params);
            content.setText(hint);
            content.setSelection(hint.length());

            // Caps typed input at 10 characters.
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            content.setGravity(Gravity.CENTER_VERTICAL);
        } else if (mode == SIGN) {
            // The watcher only updates the counter. Example: with 7 characters typed, the counter
            // shows 30 - 7 = 23.
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    residue.setText(getLightText(mContext,String.valueOf(30-s.length())));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            residue.setVisibility(View.VISIBLE);
            params.width = DipToPixelsUtils.dipToPixels(mContext,263);
            params.height = DipToPixelsUtils.dipToPixels(mContext,57);
            content.setLayoutParams(params);
            content.setText(hint);
            // The filter already applies to the prefill, so a longer signature is cut to 30.
            content.setSelection(content.length());
            // Sets the counter once for the prefill, because the watcher runs only on later edits.
            // A 12-character prefill shows 18.
            residue.setText(getLightText(mContext, String.valueOf(30 - content.length())));
        }

        root.findViewById(R.id.tv_dialog_edit_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (negativeListener != null) {
                    // The cancel listener always receives an empty string, not the field's current
                    // text.
                    negativeListener.onClick("");
                }
                dialog.dismiss();
            }
        });

        root.findViewById(R.id.tv_dialog_edit_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (positiveListener != null) {
                    // The confirm listener gets the text exactly as typed, without trimming. The
                    // dialog closes even when no listener is set.
                    positiveListener.onClick(content.getText().toString());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the counter text as prefix string, number and suffix string. The accent colour covers
     * only the first match of the number within the whole string.
     */
    private SpannableStringBuilder getLightText(Context context, String num) {
        String content = mContext.getResources().getString(R.string.user_sign_content);
        String endContent = mContext.getResources().getString(R.string.user_sign_right);
        String total = content + num + endContent;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(total);
        int start = total.indexOf(num);
        int end = start + num.length();
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Each setter writes straight into the wrapped dialog and returns the builder. create()
     * returns that same instance, so later setter calls still change what show() uses.
     */
    public static class Build {
        private EditTextDialog dialog;

        public Build(Context context){
            dialog = new EditTextDialog(context);
        }

        public Build setTitle(CharSequence charSequence){
            dialog.title = charSequence;
            return this;
        }

        public Build setHint(CharSequence hint){
            dialog.hint = hint;
            return this;
        }

        public Build setPositiveOnClick(OnClickListener listener){
            dialog.positiveListener = listener;
            return this;
        }

        public Build setNegativeOnClick(OnClickListener listener){
            dialog.negativeListener = listener;
            return this;
        }

        public EditTextDialog create(){
            return dialog;
        }
    }

    public interface OnClickListener {
        void onClick(String content);
    }
}
