package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for button layouts. No layout uses it yet.
 */
public abstract class ButtonBinding extends ViewDataBinding {
    protected ButtonBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
