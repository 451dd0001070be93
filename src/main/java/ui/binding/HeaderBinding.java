package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import content.CardModel;

/**
 * Base for layouts bound to a CardModel. Subclasses map the views and bind them.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    protected CardModel card;

    protected HeaderBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
