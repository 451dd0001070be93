package com.toolboxmarketing.mallcomm.prelogin.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input of a prelogin field. It knows the field it is attached to, so that its error can
 * name it.
 */
public class FieldViewTextInput extends AppCompatEditText {
    FieldViewModel field;

    public FieldViewTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindField(FieldViewTextInput input, FieldViewModel field) {
        input.field = field;
    }

    public static void bindFocusListener(FieldViewTextInput input, View.OnFocusChangeListener listener) {
        input.setOnFocusChangeListener(listener);
    }
}
