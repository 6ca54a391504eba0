/*
 * The same text sticker built on StickerView1 instead of StickerView. getMainView creates an
 * AutoResizeTextView once, with size 50, black text, left gravity, id 1 and match-parent params,
 * hides the flip image, and returns the cached instance afterwards. Each setter is a no-op until
 * that text view exists. The getters fall back to 0, 0f or null before creation. Callers must let
 * getMainView run before applying text, colour, stroke or typeface. pixelsToSp divides a pixel
 * value by the scaled density.
 */
package com.pribelio.ashazapps.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pribelio.ashazapps.utils.AutoResizeTextView;

public class StickerTextView1 extends StickerView1 {

    /**
     * Created on the first getMainView call and never replaced; null before that call.
     */
    private AutoResizeTextView tv_main;

    public StickerTextView1(Context context) {
        super(context);
    }

    public StickerTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ResourceType")
    @Override
    public View getMainView() {

        // Reusing the cached view means later calls return the same text view that the setters
        // have styled.
        if (tv_main != null) {

            return tv_main;

        } else {

            tv_main = new AutoResizeTextView(getContext());
            tv_main.setTextSize(50);
            tv_main.setTextColor(Color.BLACK);
            tv_main.setGravity(Gravity.LEFT);


            // This literal id is why the method carries the ResourceType lint suppression.
            tv_main.setId(1);
            FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            textParam.gravity = Gravity.CENTER_HORIZONTAL;
            tv_main.setLayoutParams(textParam);


            // Text stickers hide the flip control; the null check covers a missing flip image.
            if (getImageViewFlip() != null) {
                getImageViewFlip().setVisibility(GONE);
            }
        }
        return tv_main;
    }

    public void setText(String s) {
        if (tv_main != null) {
            tv_main.setText(s);
        }
    }
    public void setLineSpacing(Float add, Float mult) {
        if (tv_main != null) {
            tv_main.setLineSpacing(add, mult);
        }
    }
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        if (tv_main != null) {
            tv_main.setShadowLayer(radius, dx, dy, color);
        }
    }
    public void setPaintFlags(int flags) {
        if (tv_main != null) {
            tv_main.setPaintFlags(flags);
        }
    }
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (tv_main != null) {
            tv_main.setPadding(left, top, right, bottom);
        }
    }
    public void setTypeface(Typeface typeface) {
        if (tv_main != null) {
            tv_main.setTypeface(typeface);
        }
    }
    /**
     * Converts an int style constant such as Typeface.ITALIC to that style's default typeface.
     */
    public void setTypeface(int typeface) {
        if (tv_main != null) {
            tv_main.setTypeface(Typeface.defaultFromStyle(typeface));
        }
    }
    public void setTextSize(float size) {
        if (tv_main != null) {
            tv_main.setTextSize(size);
        }
    }
    public void setGravity(int gravity) {
        if (tv_main != null) {
            tv_main.setGravity(gravity);
        }
    }
    public void setTextColor(int color) {
        if (tv_main != null) {
            tv_main.setTextColor(color);
        }
    }
    public int getCurrentTextColor() {
        return tv_main != null ? tv_main.getCurrentTextColor() : 0;
    }
    public void setStroke(float width, int color, Paint.Join joins, float miter) {
        if (tv_main != null) {
            tv_main.setStroke(width, color, joins, miter);
        }
    }

    /**
     * Returns null before creation, otherwise the text as a String.
     */
    public String getText() {
        return tv_main != null ? tv_main.getText().toString() : null;
    }

    public Typeface getTypeface() {
        return tv_main != null ? tv_main.getTypeface() : null;
    }

    public TextPaint getPaint() {
        return tv_main != null ? tv_main.getPaint() : null;
    }

    /**
     * The value is in pixels, as TextView.getTextSize reports it; pixelsToSp converts it back.
     */
    public float getTextSize() {
        return tv_main != null ? tv_main.getTextSize() : 0f;
    }

    public int getPaintFlags() {
        return tv_main != null ? tv_main.getPaintFlags() : 0;
    }

    /**
     * For example, 90 px with a scaledDensity of 3.0 yields 30 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }

    @Override
    protected void onScaling(boolean scaleUp) {
        super.onScaling(scaleUp);
    }
}
