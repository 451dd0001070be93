package com.toolboxmarketing.mallcomm.prelogin.fields;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.mallcommapp.toolboxgroup.R;

/**
 * One required text field of the prelogin screens. Leaving it empty when it loses focus sets its
 * error; leaving it with text clears the error.
 */
public class FieldViewModel {
    private final String placeholder;
    private final MutableLiveData<String> inputText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> error = new MutableLiveData<>();
    private final MutableLiveData<View.OnFocusChangeListener> focusListener = new MutableLiveData<>(
            (view, hasFocus) -> {
                if (!hasFocus) {
                    error.setValue(TextUtils.isEmpty(inputText.getValue()));
                }
            });

    public FieldViewModel(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public MutableLiveData<String> getInputText() {
        return inputText;
    }

    public MutableLiveData<View.OnFocusChangeListener> getFocusListener() {
        return focusListener;
    }

    public MutableLiveData<Boolean> getError() {
        return error;
    }

    /** Shows the message that the input's field is required when error is true, and none otherwise. */
    public static void bindError(FieldViewTextInput input, Boolean error) {
        input.setError(Boolean.TRUE.equals(error)
                ? input.getResources().getString(R.string.field_required, input.field.getPlaceholder()) : null);
    }
}
