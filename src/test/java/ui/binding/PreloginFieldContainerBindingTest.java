/*
 * Checks that the field container binding passes its field model on to the field layout it
 * includes. Swapping models changes the hint and text shown, setting the model's error flag puts a
 * "required" error on the EditText, and typing writes back into the model.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.mallcommapp.toolboxgroup.R;
import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloginFieldContainerBindingTest {
    @Test
    public void handsItsFieldToTheIncludedBinding() {
        // Robolectric's setup() brings the activity to a resumed state, so as a lifecycle owner it
        // lets LiveData deliver values to the binding's observers.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        PreloginFieldContainerBinding container = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.prelogin_field_container, parent, true);
        container.setLifecycleOwner(activity);
        // The casts assume this structure: the container root is parent's only child, and the
        // TextInputLayout is that root's first child.
        TextInputLayout layout = (TextInputLayout) ((FrameLayout) parent.getChildAt(0)).getChildAt(0);
        EditText input = layout.getEditText();
        FieldViewModel email = new FieldViewModel("Email");
        email.getInputText().setValue("ann@example.com");
        FieldViewModel password = new FieldViewModel("Password");
        password.getInputText().setValue("secret");

        container.setFieldModel(email);
        // The binding is run now rather than by the rebind posted to the main looper, so the
        // asserts see the new model at once.
        container.executePendingBindings();
        assertEquals("Email", layout.getHint().toString());
        assertEquals("ann@example.com", input.getText().toString());
        container.setFieldModel(password);
        container.executePendingBindings();
        assertEquals("Password", layout.getHint().toString());
        assertEquals("secret", input.getText().toString());

        password.getError().setValue(true);
        // The error reaches the view through a LiveData observer that posts a rebind to the main
        // looper, so the looper must be idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Password is required", input.getError().toString());
        // No idle is needed here, because the text watcher writes the typed text back into the
        // model as the text changes.
        input.setText("s3cret");
        assertEquals("s3cret", password.getInputText().getValue());
    }
}
