package com.pribelio.ashazapps.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose set text size is the largest it uses: text that doesn't fit inside the view at
 * that size is drawn at the largest smaller size that does. It can also outline its glyphs.
 */
public class AutoResizeTextView extends TextView {

    /**
     * This is in pixels and is the upper end of the fitting search.
     */
    private float maxTextSize;
    private float strokeWidth;
    private int strokeColor;
    private Paint.Join strokeJoin;
    private float strokeMiter;
    private boolean drawingStroke;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        // This calls super so the search does not overwrite maxTextSize again.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        refit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // During construction the view has no size yet, so refit returns before maxTextSize is
        // used.
        refit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit();
    }

    /**
     * Does nothing until the view has a size; onSizeChanged fits the text then.
     */
    private void refit() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float size = maxTextSize;
        if (!fits(size, width, height)) {
            // Binary search: low always fits or is 1, and size never fits. It stops once they are
            // within half a pixel, so text that won't fit even at 1px is drawn at 1px.
            float low = 1;
            while (size - low > 0.5f) {
                float middle = (low + size) / 2;
                if (fits(middle, width, height)) {
                    low = middle;
                } else {
                    size = middle;
                }
            }
            size = low;
        }
        // This calls super, not this class's setTextSize, so the fitted size never replaces
        // maxTextSize.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private boolean fits(float size, int width, int height) {
        // A copy, so measuring never changes the paint that draws.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        CharSequence text = getText();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        // Only height is tested; the layout wraps lines to the given width.
        return layout.getHeight() <= height;
    }

    /**
     * Outlines the glyphs under their fill; a width of 0 draws no outline.
     */
    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first so the fill covers its inner half.
        if (strokeWidth > 0) {
            // The text colour is swapped for the stroke's while it is drawn; invalidate() ignores
            // the swap so that drawing doesn't ask for another draw.
            ColorStateList fill = getTextColors();
            TextPaint paint = getPaint();
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // Restoring the style before the fill pass; left as STROKE, the text would be drawn as
            // outlines only.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(fill);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
