/*
 * Exercises the text stickers and the StickerView base under Robolectric with native graphics, so
 * drawing writes real pixels. The helpers lay a view out at an exact size, render it to gather its
 * distinct pixel colours, and build multi-pointer touch events from x,y pairs. The tests cover
 * drawn fill and outline, text fitting, dragging and pinching, flipping, and the StickerView1
 * variant.
 */
package com.pribelio.ashazapps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsTextInItsColourTypefaceAndStroke() {
        StickerTextView sticker = new StickerTextView(context);
        sticker.setText("Hi");
        sticker.setTextColor(Color.BLUE);
        sticker.setTypeface(Typeface.BOLD);
        sticker.setStroke(8, Color.RED, Paint.Join.ROUND, 10);
        // colours() needs a laid-out size, because Bitmap.createBitmap rejects a width or height
        // of 0.
        layout(sticker, 300, 100);

        assertEquals("Hi", sticker.getText());
        assertTrue(sticker.getTypeface().isBold());
        assertEquals(View.GONE, sticker.getImageViewFlip().getVisibility());
        Set<Integer> colours = colours(sticker);
        // The checks only ask that the exact colours appear somewhere. Anti-aliased edges add
        // blended colours, so comparing whole sets would fail.
        assertTrue(colours.contains(Color.BLUE));
        assertTrue(colours.contains(Color.RED));

        // A stroke width of 0 turns the outline off. The bitmap is rendered afresh, so no red
        // pixels may remain.
        sticker.setStroke(0, Color.RED, Paint.Join.ROUND, 10);
        assertFalse(colours(sticker).contains(Color.RED));
    }

    @Test
    public void longTextShrinksToFitAndGrowsWithTheSticker() {
        StickerTextView sticker = new StickerTextView(context);
        // Read before any text or size exists: the largest size the fitted text may use.
        float set = sticker.getTextSize();
        sticker.setText("A long line of text in a small sticker");
        layout(sticker, 200, 100);
        float small = sticker.getTextSize();
        assertTrue(small < set);

        // A larger sticker must allow a size above the shrunken one.
        layout(sticker, 600, 300);
        assertTrue(sticker.getTextSize() > small);
    }

    @Test
    public void dragMovesAndPinchResizes() {
        List<Boolean> scalings = new ArrayList<>();
        StickerTextView sticker = new StickerTextView(context) {
            @Override
            protected void onScaling(boolean scaleUp) {
                scalings.add(scaleUp);
            }
        };
        FrameLayout parent = new FrameLayout(context);
        parent.addView(sticker, new FrameLayout.LayoutParams(200, 100));
        // Laying out the parent sizes the sticker to 200 by 100 from its layout params, which the
        // pinch scales from.
        layout(parent, 1000, 1000);

        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 40, 30);
        touch(sticker, MotionEvent.ACTION_UP, 40, 30);
        // The drag moves by the raw deltas (40-10, 30-10), so the sticker goes from (0, 0) to (30,
        // 20).
        assertEquals(30, sticker.getX(), 0.01);
        assertEquals(20, sticker.getY(), 0.01);

        touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        // The pointer index 1 in the action marks the second finger. The starting span is 150-50 =
        // 100, and the starting size is 200 by 100.
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, 50, 150, 50);
        touch(sticker, MotionEvent.ACTION_MOVE, 50, 50, 250, 50);
        ViewGroup.LayoutParams params = sticker.getLayoutParams();
        // A span of 250-50 = 200 doubles the size: 200*200/100 = 400 and 100*200/100 = 200. The
        // larger span reports true.
        assertEquals(400, params.width);
        assertEquals(200, params.height);
        touch(sticker, MotionEvent.ACTION_MOVE, 50, 50, 100, 50);
        // params is the same object the sticker changes, so it already holds the new size. A span
        // of 50 gives 200*50/100 = 100 and 100*50/100 = 50. The smaller span reports false.
        assertEquals(100, params.width);
        assertEquals(50, params.height);
        assertEquals(Arrays.asList(true, false), scalings);
    }

    @Test
    public void flipMirrorsTheMainView() {
        StickerView sticker = new StickerView(context) {
            @Override
            public View getMainView() {
                return new View(getContext());
            }
        };
        sticker.getImageViewFlip().performClick();
        // The main view is child 0 because init adds it before the flip control. One click turns a
        // scale of 1 into -1.
        assertEquals(-1, sticker.getChildAt(0).getScaleX(), 0);
    }

    @Test
    public void textStickerWorksOnStickerView1() {
        StickerTextView1 sticker = new StickerTextView1(context);
        sticker.setText("Hi");
        // Expects the sticker's main view, child 0, to be a TextView that carries the text set on
        // the sticker.
        assertEquals("Hi", ((TextView) sticker.getChildAt(0)).getText().toString());
    }

    private static void layout(View view, int width, int height) {
        // EXACTLY specs force these sizes, whatever the view's own layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static Set<Integer> colours(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return IntStream.of(pixels).boxed().collect(Collectors.toSet());
    }

    /**
     * xy holds one x,y pair per pointer. Pointer ids follow the indices, starting at 0.
     */
    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The event has no offset, so its raw coordinates equal these coordinates, and the drag
        // arithmetic in the tests depends on that.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
