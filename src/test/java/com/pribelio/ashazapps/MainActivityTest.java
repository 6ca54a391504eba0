/*
 * Starts MainActivity under Robolectric and clicks a real swatch. This checks that the colour
 * reaches the sticker through the layout, the strip and the fragment, and that the text is left
 * alone.
 */
package com.pribelio.ashazapps;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.pribelio.ashazapps.model.StickerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappedSwatchColoursTheStickerText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StickerTextView sticker = activity.findViewById(R.id.sticker);
        ViewGroup strip = activity.findViewById(R.id.recycler_view);
        // The strip's first child is its scroll view, whose only child is the row with one view
        // per item.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        assertEquals(14, swatches.getChildCount());

        View swatch = swatches.getChildAt(7);
        swatch.performClick();

        assertEquals("Hello", sticker.getText());
        // The swatch's background must be a ColorDrawable, or this cast throws.
        assertEquals(((ColorDrawable) swatch.getBackground()).getColor(), sticker.getCurrentTextColor());
    }
}
