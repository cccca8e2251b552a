package com.zz.microanswer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;

import org.robolectric.util.ReflectionHelpers;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.concurrent.Callable;

/**
 * What the screen tests do as the user: a tap, then the main looper runs (ButterKnife re-arms its click
 * guard there); and a bounded wait that runs the main looper until the condition holds (at most 10 s).
 */
public final class Screens {

    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list scrolled to its end: its load-more listener runs, as DyRecyclerView's scroll listener runs it. */
    public static void loadMore(DyRecyclerView list) {
        ReflectionHelpers.<OnLoadDataListener>getField(list, "mLoadListener").onLoadMore();
    }

    /**
     * Ends every screen the test left open. Their timers (Home's question countdown) would otherwise
     * post into the next test's set-up, where a text layout fails before Robolectric has an application.
     */
    public static void closeAll() {
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : screens.getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Activity activity : screens.getActivitiesInStage(Stage.PAUSED)) {
            instrumentation.callActivityOnStop(activity);
        }
        for (Activity activity : screens.getActivitiesInStage(Stage.STOPPED)) {
            instrumentation.callActivityOnDestroy(activity);
        }
    }
}
