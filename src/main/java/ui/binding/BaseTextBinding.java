package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.toolboxmarketing.mallcomm.views.CustomFontTextView;
import component.TextModel;

/**
 * Base for text layouts bound to a TextModel. textView is the mapped view and is fixed after
 * construction.
 */
public abstract class BaseTextBinding extends ViewDataBinding {
    protected TextModel textModel;
    public final CustomFontTextView textView;

    protected BaseTextBinding(Object component, View root, int localFieldCount, CustomFontTextView textView) {
        super(component, root, localFieldCount);
        this.textView = textView;
    }
}
