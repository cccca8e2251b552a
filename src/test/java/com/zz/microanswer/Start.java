/*
 * Runs the app inside Robolectric by handing Host to JUnitCore, because the Robolectric
 * environment exists only under its runner. Host begins with the package's launch intent and
 * builds each started activity in turn, at most five. For each one it lets the main looper and
 * real time run, prints the visible text of the window's view tree, and saves a PNG of it. It then
 * moves on to whatever activity that screen started. The process exits with status 0 only if the
 * run raised no failure; otherwise it exits with 1 and prints each failure's trace first.
 */
package com.zz.microanswer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (not a test): runs the app in Robolectric, its host here. LoopbackApp starts the
 * replacement server on loopback and points the app at it; this starts the manifest's launcher
 * activity as Android does, follows the screens it opens, prints what each shows and saves a
 * screenshot in target/screenshots.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes the Bitmap that save draws into use Robolectric's native
     * rendering, so the screenshot holds real pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {

        @Test
        public void run() throws Exception {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The walk stops when a screen starts nothing, when the intent names no component, or
            // after screen 5. The screen number starts at 1 and also prefixes the screenshot file
            // name.
            for (int screen = 1; intent != null && intent.getComponent() != null && screen <= 5; screen++) {
                // asSubclass throws ClassCastException if the started component is not an
                // Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // let the screen's requests come back and its timers run
                for (int i = 0; i < 30 && !activity.isFinishing(); i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                System.out.println("== screen " + screen + ": " + type.getSimpleName());
                print(activity.getWindow().getDecorView(), "  ");
                save(activity.getWindow().getDecorView(), screen + "-" + type.getSimpleName());
                // This is the intent the screen passed to startActivity; null ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }

        /**
         * Depth-first walk; an INVISIBLE or GONE view skips its whole subtree. indent is passed
         * unchanged, so every printed line shares the same indent.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // EditText is tested first because it is a subclass of TextView; for it the hint is
            // printed instead of the typed text.
            if (view instanceof EditText) {
                System.out.println(indent + "[输入框] " + ((EditText) view).getHint());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent);
                }
            }
        }

        private static void save(View root, String name) throws Exception {
            // Math.max keeps both sizes at least 1, because createBitmap throws on a zero size; a
            // view that has not been laid out gives a 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshots/" + name + ".png");
            // mkdirs creates target/screenshots relative to the working directory. For PNG the
            // quality value of 100 is ignored because the format is lossless.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (screenshot " + file + ")");
        }
    }
}
