package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mallcommapp.toolboxgroup.R;
import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewModel;

public class PreloginFieldContainerBinding extends BasePreloginBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Slot 0, the frame, includes one layout, prelogin_field_selection, whose binding lands in
        // slot 1 of a 2-slot bindings array.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"prelogin_field_selection"}, new int[]{1}, new int[]{R.layout.prelogin_field_selection});
        viewIds = null;
    }

    private long dirtyFlags = -1L;
    private final BaseTextFieldBinding fieldBinding;
    private final FrameLayout container;

    public PreloginFieldContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner so that its LiveData observers follow this lifecycle.
        this.fieldBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setFieldModel(FieldViewModel fieldModel) {
        this.fieldModel = fieldModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 6 is the one setVariable routes to setFieldModel.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FieldViewModel fieldModel = this.fieldModel;

        if ((dirtyFlags & 0x3L) != 0L) {
            // The child registers its own observers on the model; this binding observes nothing
            // itself, since its local field count is 0.
            fieldBinding.setFieldModel(fieldModel);
        }
        // Runs even when no own bit is set, so a change raised only inside the child is also
        // applied.
        executeBindingsOn(this.fieldBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock; the child guards its own flags.
        if (fieldBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child too forces all of its views to be rebound, not just its model
        // reassigned.
        this.fieldBinding.invalidateAll();
        requestRebind();
    }

    private PreloginFieldContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fieldBinding = (BaseTextFieldBinding) bindings[1];
        // Registering the child as contained ties it into this binding's rebind pass.
        setContainedBinding(this.fieldBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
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
            case 6:
                setFieldModel((FieldViewModel) variable);
                return true;
        }
        return false;
    }
}
