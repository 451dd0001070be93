package com.toolboxmarketing.mallcomm.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose font a binding sets by name: the path of a font file under assets/.
 */
public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindFont(CustomFontTextView view, String font) {
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), font));
    }
}
