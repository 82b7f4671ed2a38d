/*
 * Drops clicks that arrive within 700 ms of the last accepted one, timed with
 * SystemClock.elapsedRealtime.
 */
package com.dalvolor.arcade.toy.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final int DURATION = 700;
    /**
     * Static, so one window is shared by every listener and every inMultipleClick caller.
     */
    private static long sTimeLastClick;

    @Override
    public void onClick(View view) {
        if (!inMultipleClick()) {
            onFilterMultipleClick(view);
        }
    }

    public static boolean inMultipleClick() {
        long spaceTime;
        long timeNow = SystemClock.elapsedRealtime();
        spaceTime = timeNow - sTimeLastClick;
        if (0 < spaceTime && spaceTime < DURATION) {
            return true;
        }
        // Updated only on accepted clicks: taps at 0, 500 and 900 ms accept the first and the
        // third.
        sTimeLastClick = timeNow;
        return false;
    }

    protected abstract void onFilterMultipleClick(View view);
}
