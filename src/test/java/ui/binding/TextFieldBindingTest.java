/*
 * Checks the two-way binding of one text field layout. The hint and text follow whichever model is
 * current, and typing updates that model. A model change reaches the view with a single text
 * change, and losing focus sets or clears the "required" error.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.mallcommapp.toolboxgroup.R;
import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewModel;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFieldBindingTest {
    @Test
    public void bindsBothWaysAndShowsTheError() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        TextFieldBinding field = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.prelogin_field_selection,
                parent, true);
        field.setLifecycleOwner(activity);
        // The layout was inflated with attachToParent true, so parent's first child is the binding
        // root, a TextInputLayout here.
        TextInputLayout layout = (TextInputLayout) parent.getChildAt(0);
        FieldViewModel email = new FieldViewModel("Email");
        FieldViewModel name = new FieldViewModel("Name");
        name.getInputText().setValue("Ann");

        field.setFieldModel(email);
        field.executePendingBindings();
        assertEquals("Email", layout.getHint().toString());
        field.setFieldModel(name);
        field.executePendingBindings();
        assertEquals("Name", layout.getHint().toString());
        assertEquals("Ann", field.input.getText().toString());

        // setText runs the binding's text watcher at once, so the model holds "Anna" without
        // idling the looper.
        field.input.setText("Anna");
        assertEquals("Anna", name.getInputText().getValue());
        // This counts text changes caused by the model change below. The rebind sets the view to
        // "" once, and the write-back that follows must not set it again, so exactly one change is
        // counted.
        AtomicInteger changes = new AtomicInteger();
        field.input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changes.incrementAndGet();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        name.getInputText().setValue("");
        // The new model value reaches the view only through the rebind posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field.input.getText().toString());
        assertEquals(1, changes.get());

        // The test calls the binding's focus listener directly with hasFocus false to act as
        // leaving the field. The text is "" at this point, so the error reads "Name is required".
        field.input.getOnFocusChangeListener().onFocusChange(field.input, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Name is required", field.input.getError().toString());
        field.input.setText("Bo");
        // With non-empty text "Bo", leaving the field clears the error back to null.
        field.input.getOnFocusChangeListener().onFocusChange(field.input, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(field.input.getError());
    }
}
