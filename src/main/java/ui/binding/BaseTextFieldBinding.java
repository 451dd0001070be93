package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewModel;
import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewTextInput;

/**
 * Base for text field layouts bound to a FieldViewModel. input is the mapped view and is fixed
 * after construction.
 */
public abstract class BaseTextFieldBinding extends ViewDataBinding {
    protected FieldViewModel fieldModel;
    public final FieldViewTextInput input;

    protected BaseTextFieldBinding(Object component, View root, int localFieldCount, FieldViewTextInput input) {
        super(component, root, localFieldCount);
        this.input = input;
    }

    public abstract void setFieldModel(FieldViewModel fieldModel);
}
