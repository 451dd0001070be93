/*
 * Holds the views of an award row, which a subclass binds from an AwardModel. The award field is
 * the only state that changes: the subclass's setAward writes it, and the tests show that a null
 * award blanks the texts, clears the image and removes the click listener.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.toolboxmarketing.mallcomm.views.CustomFontTextView;
import com.toolboxmarketing.mallcomm.views.WebImageView;
import reward.AwardModel;

/**
 * Base for award rows bound to an AwardModel. The views are mapped once and fixed after
 * construction.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    protected AwardModel award;
    /**
     * Nothing shown here binds this view; the row test only checks that it has a drawable.
     */
    public final AppCompatImageView awardSparkles;
    public final WebImageView image;
    public final CustomFontTextView nameView;
    public final CustomFontTextView detailView;
    public final CustomFontTextView titleView;

    protected BaseItemBinding(Object component, View root, int localFieldCount, AppCompatImageView awardSparkles,
            WebImageView image, CustomFontTextView nameView, CustomFontTextView detailView, CustomFontTextView titleView) {
        super(component, root, localFieldCount);
        this.awardSparkles = awardSparkles;
        this.image = image;
        this.nameView = nameView;
        this.detailView = detailView;
        this.titleView = titleView;
    }
}
