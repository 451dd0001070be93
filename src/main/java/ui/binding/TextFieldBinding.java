package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewModel;
import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewTextInput;

public class TextFieldBinding extends BaseTextFieldBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    // writes text typed into the input back to the field model
    private InverseBindingListener inputTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(TextFieldBinding.this.input);
            FieldViewModel fieldModel = TextFieldBinding.this.fieldModel;
            if (fieldModel != null) {
                MutableLiveData<String> fieldModelInputText = fieldModel.getInputText();
                if (fieldModelInputText != null) {
                    fieldModelInputText.setValue(inputText);
                }
            }
        }
    };

    /**
     * Bits: 0x1 input text, 0x2 focus listener, 0x4 error, 0x8 model replaced, 0x10 full
     * invalidate. The initial -1 is replaced by 0x10 in the constructor.
     */
    private long dirtyFlags = -1L;
    private final TextInputLayout inputLayout;

    public TextFieldBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private boolean onChangeFieldModelFocusListener(MutableLiveData<View.OnFocusChangeListener> fieldModelFocusListener, int fieldId) {
        // fieldId 0 is the id that LiveData updates arrive with; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldModelError(MutableLiveData<Boolean> fieldModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldModelInputText(MutableLiveData<String> fieldModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateLiveDataRegistration calls in executeBindings: 0 for text, 1
        // for the focus listener, 2 for the error.
        switch (localFieldId) {
            case 0:
                return onChangeFieldModelInputText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeFieldModelFocusListener((MutableLiveData<View.OnFocusChangeListener>) object, fieldId);
            case 2:
                return onChangeFieldModelError((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFieldModel(FieldViewModel fieldModel) {
        this.fieldModel = fieldModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        String fieldModelInputText;
        CharSequence fieldModelPlaceholder;
        View.OnFocusChangeListener fieldModelFocusListener;
        Boolean fieldModelError;

        // 0x1f is the union of every mask used below; when it is clear, nothing below is applied.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 covers a text LiveData change, a new model or a full invalidate. For example, a
            // typed edit sets only 0x1, so just the text is rewritten while the hint, focus
            // listener and error are left alone.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData fieldModelInputTextData;
                if (fieldModel != null) {
                    fieldModelInputTextData = fieldModel.getInputText();
                } else {
                    fieldModelInputTextData = null;
                }
                updateLiveDataRegistration(0, fieldModelInputTextData);
                if (fieldModelInputTextData != null) {
                    fieldModelInputText = (String) fieldModelInputTextData.getValue();
                } else {
                    fieldModelInputText = null;
                }
            } else {
                fieldModelInputText = null;
            }
            // The placeholder comes from a plain getter, so it is read only when the model is
            // replaced or everything is invalidated.
            fieldModelPlaceholder = (dirtyFlags & 0x18L) != 0L && fieldModel != null ? fieldModel.getPlaceholder() : null;
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData fieldModelFocusListenerData;
                if (fieldModel != null) {
                    fieldModelFocusListenerData = fieldModel.getFocusListener();
                } else {
                    fieldModelFocusListenerData = null;
                }
                // Registering under id 1 moves the observer to the current model's focus-listener
                // LiveData.
                updateLiveDataRegistration(1, fieldModelFocusListenerData);
                if (fieldModelFocusListenerData != null) {
                    fieldModelFocusListener = (View.OnFocusChangeListener) fieldModelFocusListenerData.getValue();
                } else {
                    fieldModelFocusListener = null;
                }
            } else {
                fieldModelFocusListener = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData fieldModelErrorData;
                if (fieldModel != null) {
                    fieldModelErrorData = fieldModel.getError();
                } else {
                    fieldModelErrorData = null;
                }
                updateLiveDataRegistration(2, fieldModelErrorData);
                if (fieldModelErrorData != null) {
                    // The Boolean is passed to bindError as is, so it is null when there is no
                    // model or no value.
                    fieldModelError = (Boolean) fieldModelErrorData.getValue();
                } else {
                    fieldModelError = null;
                }
            } else {
                fieldModelError = null;
            }
        } else {
            fieldModelInputText = null;
            fieldModelPlaceholder = null;
            fieldModelFocusListener = null;
            fieldModelError = null;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            inputLayout.setHint(fieldModelPlaceholder);
            // bindField receives the model itself, including null, whenever the model changes or
            // everything is invalidated.
            FieldViewTextInput.bindField(input, fieldModel);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            FieldViewTextInput.bindFocusListener(input, fieldModelFocusListener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(input, fieldModelInputText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            FieldViewModel.bindError(input, fieldModelError);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Only 0x10 attaches the inverse watcher, so it is set on the first pass and after
            // each invalidateAll. The watcher reads fieldModel when it fires, so it still follows
            // a later setFieldModel.
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, inputTextWatcher);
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private TextFieldBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // A local field count of 3 covers the three LiveData ids. Only root[0] becomes the
        // binding's root view.
        super(bindingComponent, root[0], 3, (FieldViewTextInput) bindings[1]);
        this.inputLayout = (TextInputLayout) bindings[0];
        this.inputLayout.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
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
