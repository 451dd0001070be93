package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import page.PageViewModel;
import reward.ScreenModel;

/**
 * Base for layouts bound to a PageViewModel and a ScreenModel. Subclasses map the views and bind
 * them.
 */
public abstract class ContentBinding extends ViewDataBinding {
    protected PageViewModel viewModel;
    protected ScreenModel model;

    protected ContentBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
