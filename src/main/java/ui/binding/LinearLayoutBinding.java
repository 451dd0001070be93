package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import page.PageViewModel;
import reward.FieldModel;

/**
 * Base for layouts bound to a PageViewModel and a FieldModel. container is the mapped root layout
 * and is fixed after construction.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {
    protected PageViewModel viewModel;
    protected FieldModel model;
    public final LinearLayout container;

    protected LinearLayoutBinding(Object component, View root, int localFieldCount, LinearLayout container) {
        super(component, root, localFieldCount);
        this.container = container;
    }
}
