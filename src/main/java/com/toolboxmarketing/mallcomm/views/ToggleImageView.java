/*
 * Each of the five inputs (two drawable ids, two string ids and the toggled flag) is stored by its
 * own setter or binding adapter, and every one of them calls refresh afterwards, so the view shows
 * the latest combination whatever order a binding sets them in. For example, with toggled true,
 * drawableToggled set and toggleOn 0, the toggled drawable shows and the content description is
 * cleared.
 */
package com.toolboxmarketing.mallcomm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that shows one drawable and content description when toggled and others when not.
 * Each is a resource id; 0 shows none.
 */
public class ToggleImageView extends AppCompatImageView {
    /**
     * All of these start at 0 or false, so before any binding runs refresh shows no image and no
     * description.
     */
    private int drawableNormal;
    private int drawableToggled;
    private int toggleOn;
    private int toggleOff;
    private boolean toggled;

    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableNormal(int drawableNormal) {
        this.drawableNormal = drawableNormal;
        refresh();
    }

    public void setDrawableToggled(int drawableToggled) {
        this.drawableToggled = drawableToggled;
        refresh();
    }

    public static void bindToggleOn(ToggleImageView view, int toggleOn) {
        view.toggleOn = toggleOn;
        view.refresh();
    }

    public static void bindToggleOff(ToggleImageView view, int toggleOff) {
        view.toggleOff = toggleOff;
        view.refresh();
    }

    public static void bindToggled(ToggleImageView view, Boolean toggled) {
        // A null value, as from LiveData that has not been set, counts as not toggled.
        view.toggled = toggled != null && toggled;
        view.refresh();
    }

    private void refresh() {
        setImageResource(toggled ? drawableToggled : drawableNormal);
        int text = toggled ? toggleOn : toggleOff;
        // getString would throw for id 0, so 0 is mapped to a null description instead.
        setContentDescription(text == 0 ? null : getResources().getString(text));
    }
}
