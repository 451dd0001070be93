package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.ButtonsViewModel;

/**
 * Base for a layout with two nested ButtonBinding instances bound from one ButtonsViewModel. Both
 * are fixed after construction.
 */
public abstract class TwoButtonBinding extends ViewDataBinding {
    protected ButtonsViewModel buttons;
    public final ButtonBinding firstButton;
    public final ButtonBinding secondButton;

    protected TwoButtonBinding(Object component, View root, int localFieldCount, ButtonBinding firstButton, ButtonBinding secondButton) {
        super(component, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
