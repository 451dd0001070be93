package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import page.PageViewModel;
import reward.ActionModel;

/**
 * Base for layouts bound to a PageViewModel and an ActionModel. Subclasses do the binding.
 */
public abstract class ScreenBinding extends ViewDataBinding {
    protected PageViewModel viewModel;
    protected ActionModel model;

    protected ScreenBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
