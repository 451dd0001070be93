/*
 * Holds the five views of a list row, which a subclass binds from an ItemViewModel. The tests show
 * that clicks on container and sparkle reach the view model and that its LiveData feeds back into
 * these views.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.toolboxmarketing.mallcomm.views.CustomFontTextView;
import com.toolboxmarketing.mallcomm.views.ToggleImageView;
import com.toolboxmarketing.mallcomm.views.WebImageView;

/**
 * Base for list rows bound to an ItemViewModel. The views are mapped once and fixed after
 * construction.
 */
public abstract class BaseListItemBinding extends ItemBinding {
    public final LinearLayout container;
    public final WebImageView itemImage;
    /**
     * Its drawable and description are set only through ToggleImageView's setters and static
     * adapters.
     */
    public final ToggleImageView sparkle;
    public final CustomFontTextView itemTitle;
    public final CustomFontTextView itemValue;

    protected BaseListItemBinding(Object component, View root, int localFieldCount, LinearLayout container,
            WebImageView itemImage, ToggleImageView sparkle, CustomFontTextView itemTitle, CustomFontTextView itemValue) {
        super(component, root, localFieldCount);
        this.container = container;
        this.itemImage = itemImage;
        this.sparkle = sparkle;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }
}
