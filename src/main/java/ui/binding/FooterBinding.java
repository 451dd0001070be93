package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import component.FooterModel;

/**
 * Base for layouts bound to a FooterModel. Subclasses map the views and bind them.
 */
public abstract class FooterBinding extends ViewDataBinding {
    protected FooterModel footerModel;

    protected FooterBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
