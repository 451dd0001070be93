package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewModel;

/**
 * Base for prelogin layouts bound to a FieldViewModel. Subclasses map the views and bind them.
 */
public abstract class BasePreloginBinding extends ViewDataBinding {
    protected FieldViewModel fieldModel;

    protected BasePreloginBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
