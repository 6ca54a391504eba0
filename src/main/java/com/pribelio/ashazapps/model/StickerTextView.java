/*
 * A StickerView whose content is an AutoResizeTextView. The text view is created lazily on the
 * first getMainView call: text size 50, black text, left gravity, id 1, match-parent layout
 * params, and the flip image hidden. Every setter forwards to that text view and does nothing
 * until getMainView has created it. Before that, the getters return 0, 0f or null. Styling
 * therefore has to follow the first getMainView call. pixelsToSp converts a pixel value by
 * dividing it by the display's scaled density.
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

public class StickerTextView extends StickerView {

    /**
     * Null until getMainView creates it; after that, the same instance is reused.
     */
    private AutoResizeTextView tv_main;

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ResourceType")
    @Override
    public View getMainView() {

        // Returning the cached view keeps a single text view per sticker, so styles applied
        // through the setters persist across calls.
        if (tv_main != null) {
            return tv_main;
        } else {

            tv_main = new AutoResizeTextView(getContext());
            tv_main.setTextSize(50);
            tv_main.setTextColor(Color.BLACK);
            tv_main.setGravity(Gravity.LEFT);


            // A literal id is what the ResourceType lint suppression on this method covers.
            tv_main.setId(1);
            FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            textParam.gravity = Gravity.CENTER_HORIZONTAL;
            tv_main.setLayoutParams(textParam);


            // The flip control is hidden for text stickers; the null check covers a base view that
            // has no flip image.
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
     * Maps an int style such as Typeface.BOLD to the default typeface of that style.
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
     * Null before creation; otherwise the current text converted to a String.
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
     * TextView.getTextSize reports pixels, not sp; pixelsToSp converts the value back.
     */
    public float getTextSize() {
        return tv_main != null ? tv_main.getTextSize() : 0f;
    }
    public int getPaintFlags() {
        return tv_main != null ? tv_main.getPaintFlags() : 0;
    }

    /**
     * Divides pixels by scaledDensity. For example, 100 px with a scaledDensity of 2.0 gives 50
     * sp.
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
