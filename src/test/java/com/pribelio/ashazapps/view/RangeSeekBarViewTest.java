/*
 * Drives RangeSeekBarView with one-finger touches on a 200-pixel bar and records each listener
 * call as a string. The expected sequences show which thumb was picked and where the clamps
 * stopped it.
 */
package com.pribelio.ashazapps.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.pribelio.ashazapps.interfaces.OnRangeSeekBarListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarViewTest {

    private final List<String> calls = new ArrayList<>();
    private final RangeSeekBarView bar = new RangeSeekBarView(RuntimeEnvironment.getApplication());

    @Test
    public void thumbsAreAnnouncedDraggedAndStopped() {
        bar.addOnRangeSeekBarListener(new OnRangeSeekBarListener() {
            public void onCreate(RangeSeekBarView view, int index, float value) { record("create", index, value); }
            public void onSeek(RangeSeekBarView view, int index, float value) { record("seek", index, value); }
            public void onSeekStart(RangeSeekBarView view, int index, float value) { record("start", index, value); }
            public void onSeekStop(RangeSeekBarView view, int index, float value) { record("stop", index, value); }
        });
        // The new size triggers onSizeChanged, which reports both thumbs' starting values.
        bar.layout(0, 0, 200, 20);
        assertEquals(Arrays.asList("create 0 0", "create 1 100"), calls);

        calls.clear();
        // x 10 is 5%, nearer the start thumb. -30 is -15% and clamps to 0. 100 is 50%.
        drag(10, -30, 100);
        assertEquals(Arrays.asList("start 0 0", "seek 0 0", "seek 0 50", "stop 0 50"), calls);

        calls.clear();
        // x 190 is 95%, 45 from the start and 5 from the end, so it picks the end thumb. 20 is
        // 10%, and the end thumb stops at the start thumb's 50.
        drag(190, 20);
        assertEquals(Arrays.asList("start 1 100", "seek 1 50", "stop 1 50"), calls);
    }

    private void record(String call, int index, float value) {
        // Rounding gives whole percents, so small float differences don't break the string match.
        calls.add(call + " " + index + " " + Math.round(value));
    }

    private void drag(float from, float... to) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        for (float x : to) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to[to.length - 1], 10, 0));
    }
}
