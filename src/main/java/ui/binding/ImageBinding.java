package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.toolboxmarketing.mallcomm.views.WebImageView;
import content.StyleModel;
import page.PageViewModel;

/**
 * Base for an image layout bound to a position, a PageViewModel and a StyleModel. image is the
 * mapped view and is fixed after construction.
 */
public abstract class ImageBinding extends ViewDataBinding {
    protected int position;
    protected PageViewModel viewModel;
    protected StyleModel style;
    public final WebImageView image;

    protected ImageBinding(Object component, View root, int localFieldCount, WebImageView image) {
        super(component, root, localFieldCount);
        this.image = image;
    }
}
