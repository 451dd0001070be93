package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.toolboxmarketing.mallcomm.views.CustomFontTextView;
import component.TextModel;

public class SimpleTextBinding extends BaseTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * The initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout frame;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public void setTextModel(TextModel textModel) {
        this.textModel = textModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 3 is the one setVariable routes to setTextModel.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TextModel textModel = this.textModel;
        String textModelText = null;

        // Either bit, a new model or a full invalidate, refreshes the text.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (textModel != null) {
                textModelText = textModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(textView, textModelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable field is registered.
        super(bindingComponent, root, 0, (CustomFontTextView) bindings[1]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setTextModel((TextModel) variable);
                return true;
        }
        return false;
    }
}
