package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.ItemViewModel;

/**
 * Base for item layouts. Subclasses decide how a new viewModel or index is bound and whether it
 * triggers a rebind.
 */
public abstract class ItemBinding extends ViewDataBinding {
    protected int index;
    protected ItemViewModel viewModel;

    protected ItemBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(ItemViewModel viewModel);

    public abstract void setIndex(int index);
}
