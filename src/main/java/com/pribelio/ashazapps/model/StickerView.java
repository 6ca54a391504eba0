package com.pribelio.ashazapps.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pribelio.ashazapps.R;

/**
 * A sticker around the view that getMainView gives: one finger drags it, two fingers pinch it
 * larger or smaller, and the flip control mirrors the main view left to right.
 */
public abstract class StickerView extends FrameLayout {

    private ImageView iv_flip;
    private View mainView;
    private float lastX, lastY, startSpan, lastSpan;
    private int startWidth, startHeight;

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The flip control exists before getMainView is called, so that a sticker can hide it.
        iv_flip = new ImageView(context);
        iv_flip.setImageResource(R.drawable.sticker_flip);
        // The sign of scaleX is negated, so a second tap undoes the first.
        iv_flip.setOnClickListener(v -> mainView.setScaleX(-mainView.getScaleX()));
        // This runs inside the superclass constructor, before a subclass's own field initialisers,
        // so getMainView must not rely on them.
        mainView = getMainView();
        addView(mainView);
        // Added after the main view so the flip control is drawn above it.
        addView(iv_flip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public abstract View getMainView();

    public ImageView getImageViewFlip() {
        return iv_flip;
    }

    /**
     * Told while a pinch resizes the sticker: true while it grows, false while it shrinks.
     */
    protected void onScaling(boolean scaleUp) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Width and height are kept from the pinch start, so each move scales from there
                // and steps do not compound: span 100 to 200 turns 200 wide into 400.
                startSpan = lastSpan = span(event);
                startWidth = getWidth();
                startHeight = getHeight();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                int kept = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX() - event.getX() + event.getX(kept);
                lastY = event.getRawY() - event.getY() + event.getY(kept);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.width = Math.round(startWidth * span / startSpan);
                    params.height = Math.round(startHeight * span / startSpan);
                    setLayoutParams(params);
                    // This compares with the previous move, not the pinch start, so the direction
                    // can flip within one pinch.
                    onScaling(span > lastSpan);
                    lastSpan = span;
                } else {
                    setX(getX() + event.getRawX() - lastX);
                    setY(getY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Every event is claimed, so the sticker keeps getting the rest of the gesture.
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
