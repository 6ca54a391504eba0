/*
 * Builds the screen from activity_main, gives the sticker its starting text and puts a
 * TextTwoFragment in the screen container. Any colour string later passed to onDataPassPencil
 * becomes the sticker's text colour.
 */
package com.pribelio.ashazapps;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.pribelio.ashazapps.fragments.TextTwoFragment;
import com.pribelio.ashazapps.model.StickerTextView;

/**
 * Shows a text sticker above the colour strip; a tapped swatch colours the sticker's text.
 */
public class MainActivity extends Activity implements TextTwoFragment.OnDataPassPencil {

    private StickerTextView sticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sticker = findViewById(R.id.sticker);
        sticker.setText("Hello");
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // here again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.screen, new TextTwoFragment()).commit();
        }
    }

    @Override
    public void onDataPassPencil(String data) {
        // Color.parseColor throws IllegalArgumentException for a string it can't read, such as a
        // malformed hex value.
        sticker.setTextColor(Color.parseColor(data));
    }
}
