/*
 * Added rows are collected in animateAdd, started together in runPendingAnimations and tracked
 * until they end; DefaultItemAnimator handles every other change. pendingAdds holds rows waiting
 * to start and runningAdds holds rows in flight. dispatchAddFinished is sent only for a row just
 * removed from one of these lists. RecyclerView hears that all animations are done only once both
 * lists and the base animator are idle.
 */
package com.zz.microanswer.recyclerview.animator;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose added rows fade in while moving up a quarter of their height into place.
 * Removals, moves and changes are DefaultItemAnimator's.
 */
public class FadeInUpAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Stops any animation left on a recycled view, so the new one starts from the values set
        // next.
        ViewCompat.animate(view).cancel();
        view.setAlpha(0f);
        // Starts a quarter of the current height lower: a 200 px row begins 50 px down, while a
        // row with height 0 only fades.
        view.setTranslationY(view.getHeight() * 0.25f);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Starts the base animator's own queued work; none of these adds were queued there.
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            runningAdds.add(holder);
            ViewCompat.animate(holder.itemView)
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(getAddDuration())
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            dispatchAddStarting(holder);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            ViewCompat.animate(view).setListener(null);
                            // The removal must come before dispatchFinishedWhenDone, so that
                            // isRunning no longer counts this row.
                            if (runningAdds.remove(holder)) {
                                dispatchAddFinished(holder);
                                dispatchFinishedWhenDone();
                            }
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                            // A cancelled row is snapped to its final look; the end callback that
                            // follows reports it finished.
                            view.setAlpha(1f);
                            view.setTranslationY(0f);
                        }
                    }).start();
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // A row that is still waiting never started, so it is set to its final look and reported
        // finished here.
        if (pendingAdds.remove(item)) {
            item.itemView.setAlpha(1f);
            item.itemView.setTranslationY(0f);
            dispatchAddFinished(item);
        }
        ViewCompat.animate(item.itemView).cancel();
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        // Walks backwards so that remove(i) does not shift rows not yet visited.
        for (int i = pendingAdds.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingAdds.remove(i);
            holder.itemView.setAlpha(1f);
            holder.itemView.setTranslationY(0f);
            dispatchAddFinished(holder);
        }
        for (int i = runningAdds.size() - 1; i >= 0; i--) {
            // Rows are only cancelled here; each one leaves runningAdds in its own end callback.
            ViewCompat.animate(runningAdds.get(i).itemView).cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
