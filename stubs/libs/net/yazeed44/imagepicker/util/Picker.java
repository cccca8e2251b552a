// Stand-in for the image picker library's Picker (net.yazeed44:imagepicker, served by no registry): startActivity()
// opens PickerActivity, a plain list of the device's images; the picks (at most the limit) go back to the listener.
package net.yazeed44.imagepicker.util;

import android.content.Context;
import android.content.Intent;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.ui.PickerActivity;

import java.util.ArrayList;

public class Picker {
    /** The picker now showing; PickerActivity answers through it. */
    private static Picker sCurrent;

    private final Context context;
    private final PickListener listener;
    private final int themeResId;
    private final PickMode pickMode;
    private final int limit;

    private Picker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        themeResId = builder.themeResId;
        pickMode = builder.pickMode;
        limit = builder.limit;
    }

    public void startActivity() {
        sCurrent = this;
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_THEME, themeResId);
        intent.putExtra(PickerActivity.EXTRA_LIMIT, limit);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Called by PickerActivity when it closes: picks, or null when the user backed out. */
    public static void deliver(ArrayList<ImageEntry> picked) {
        Picker picker = sCurrent;
        sCurrent = null;
        if (picker == null) {
            return;
        }
        if (picked == null || picked.isEmpty()) {
            picker.listener.onCancel();
        } else {
            picker.listener.onPickedSuccessfully(picked);
        }
    }

    public enum PickMode {
        MULTIPLE_IMAGES
    }

    public interface PickListener {
        void onPickedSuccessfully(ArrayList<ImageEntry> images);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private final PickListener listener;
        private final int themeResId;
        private PickMode pickMode = PickMode.MULTIPLE_IMAGES;
        private int limit = Integer.MAX_VALUE;

        public Builder(Context context, PickListener listener, int themeResId) {
            this.context = context;
            this.listener = listener;
            this.themeResId = themeResId;
        }

        public Builder setPickMode(PickMode pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Picker build() {
            return new Picker(this);
        }
    }
}
