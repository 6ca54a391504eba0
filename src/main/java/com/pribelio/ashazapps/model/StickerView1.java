package com.pribelio.ashazapps.model;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base of StickerTextView1; nothing yet tells it apart from StickerView.
 */
public abstract class StickerView1 extends StickerView {

    /**
     * Each constructor passes straight on, so getMainView is still called during construction.
     */
    public StickerView1(Context context) {
        super(context);
    }

    public StickerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
