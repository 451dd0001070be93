/*
 * Checks that the simple_text binding shows each TextModel's text in its TextView and empties it
 * when the model is set to null.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.mallcommapp.toolboxgroup.R;
import component.TextModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleTextBindingTest {
    @Test
    public void showsEachTextAndClearsForNull() {
        SimpleTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.simple_text, null, false);

        binding.setTextModel(new TextModel("Welcome"));
        // Running the pending bindings after each set lets the check skip idling the main looper.
        binding.executePendingBindings();
        assertEquals("Welcome", binding.textView.getText().toString());
        binding.setTextModel(new TextModel("Opening hours"));
        binding.executePendingBindings();
        assertEquals("Opening hours", binding.textView.getText().toString());
        // A null model must clear the text rather than leave "Opening hours" showing.
        binding.setTextModel(null);
        binding.executePendingBindings();
        assertEquals("", binding.textView.getText().toString());
    }
}
