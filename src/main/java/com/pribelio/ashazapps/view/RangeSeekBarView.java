/*
 * Holds two thumb values. onTouchEvent picks the thumb nearer a press, clamps it while it moves,
 * and tells every listener at the start, on each move and at the stop. onSizeChanged reports each
 * thumb's current value to every listener. onDraw turns the values back into pixels to paint the
 * track, the span between the thumbs and the thumbs themselves.
 */
package com.pribelio.ashazapps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pribelio.ashazapps.interfaces.OnRangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with two thumbs, 0 (start) and 1 (end); a thumb's value is its place along the bar as a
 * percent of the bar's width. A dragged thumb stops at the other thumb and at the bar's ends.
 */
public class RangeSeekBarView extends View {

    /**
     * The ACTION_MOVE clamp keeps 0 <= values[0] <= values[1] <= 100 from these starting values
     * on.
     */
    private final float[] values = {0, 100};
    private final List<OnRangeSeekBarListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set on ACTION_DOWN; later moves and the stop act on this thumb even if the finger passes the
     * other one.
     */
    private int current;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each listener hears index 0 and then index 1. A listener added after the last size
        // change hears nothing until the next one.
        for (OnRangeSeekBarListener listener : listeners) {
            for (int index = 0; index < values.length; index++) {
                listener.onCreate(this, index, values[index]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This can fall outside 0..100 when the finger leaves the bar. For example, x = -30 on a
        // 200-pixel bar gives -15. Only ACTION_MOVE clamps it.
        float value = event.getX() * 100 / getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On a tie (both thumbs in one place) a touch before them takes the start thumb.
                float toStart = Math.abs(value - values[0]);
                float toEnd = Math.abs(value - values[1]);
                // With thumbs at 0 and 100, a touch at 5 is 5 from the start and 95 from the end,
                // so it takes thumb 0. With both thumbs at 50, a touch at 40 takes thumb 0 and a
                // touch at 60 takes thumb 1.
                current = toStart < toEnd || (toStart == toEnd && value <= values[0]) ? 0 : 1;
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeekStart(this, current, values[current]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float low = current == 0 ? 0 : values[0];
                float high = current == 0 ? values[1] : 100;
                // The start thumb may range from 0 to the end thumb, and the end thumb from the
                // start thumb to 100. With the start at 50, the end thumb dragged to 10 stops at
                // 50.
                values[current] = Math.max(low, Math.min(high, value));
                invalidate();
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeek(this, current, values[current]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel counts as a release, so every onSeekStart is followed by an onSeekStop.
            case MotionEvent.ACTION_CANCEL:
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onSeekStop(this, current, values[current]);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = values[0] * getWidth() / 100;
        float end = values[1] * getWidth() / 100;
        float middle = getHeight() / 2f;
        // The track is a quarter of the height thick, and each thumb's radius is half the height.
        // For a height of 20, the track spans y 7.5 to 12.5 and the thumbs have radius 10, so a
        // thumb at 0 or 100 is half clipped.
        float half = getHeight() / 8f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, middle - half, getWidth(), middle + half, paint);
        paint.setColor(Color.rgb(0, 120, 215));
        canvas.drawRect(start, middle - half, end, middle + half, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(start, middle, middle, paint);
        canvas.drawCircle(end, middle, middle, paint);
    }
}
