/*
 * Drives list_item under Robolectric with a lifecycle owner set, so LiveData changes reach the
 * row. The first test binds a plain model, then one marked important with a sparkle. It then
 * changes the title and clicks the sparkle and the container, checking each change in the views.
 * The second test checks that replacing or clearing the model stops observation of the old model
 * and resets the views.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mallcommapp.toolboxgroup.R;
import component.SparkleModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import viewmodel.ItemViewModel;

@RunWith(RobolectricTestRunner.class)
public class ListItemBindingTest {
    /**
     * Robolectric's typeface shadow reports the asset path given to createFromAsset as the family
     * name, so the returned value is the path of the font file.
     */
    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void showsEachViewModelAndFollowsItsLiveData() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ListItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_item, parent, true);
        row.setLifecycleOwner(activity);
        SparkleModel sparkle = new SparkleModel(R.drawable.sparkle_normal, R.drawable.sparkle_toggled,
                R.string.sparkle_on, R.string.sparkle_off);
        // With titleVisible false, important false and a null sparkle model, the title is gone,
        // the background is white, and the sparkle has no drawable or description.
        ItemViewModel plain = new ItemViewModel(null, "Parking", false, "Free", false, null);
        ItemViewModel important = new ItemViewModel(null, "Offers", true, "3 new", true, sparkle);

        row.setViewModel(plain);
        row.executePendingBindings();
        assertEquals("Parking", row.itemTitle.getText().toString());
        assertEquals("Free", row.itemValue.getText().toString());
        assertEquals(View.GONE, row.itemTitle.getVisibility());
        assertEquals(activity.getColor(R.color.colorWhite), ((ColorDrawable) row.container.getBackground()).getColor());
        assertNull(row.sparkle.getDrawable());
        assertNull(row.sparkle.getContentDescription());
        // useNormalFont starts false, so a fresh item uses the bold font.
        assertEquals("fonts/Bold.ttf", font(row.itemTitle));

        row.setViewModel(important);
        row.executePendingBindings();
        assertEquals("Offers", row.itemTitle.getText().toString());
        assertEquals("3 new", row.itemValue.getText().toString());
        assertEquals(View.VISIBLE, row.itemTitle.getVisibility());
        assertEquals(activity.getColor(R.color.itemListImportantColour),
                ((ColorDrawable) row.container.getBackground()).getColor());
        // The sparkle starts untoggled, so the normal drawable and the toggleOff text ("Not
        // sparkled") are shown.
        assertEquals(R.drawable.sparkle_normal, shadowOf(row.sparkle.getDrawable()).getCreatedFromResId());
        assertEquals("Not sparkled", row.sparkle.getContentDescription());

        // A new title set on the LiveData reaches the view once pending bindings run, without
        // setViewModel being called again.
        important.getTitle().setValue("Offers today");
        row.executePendingBindings();
        assertEquals("Offers today", row.itemTitle.getText().toString());

        // Each click flips sparkleToggled; idling the main looper lets the rebinding run before
        // the drawable is read.
        row.sparkle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.sparkle_toggled, shadowOf(row.sparkle.getDrawable()).getCreatedFromResId());
        assertEquals("Sparkled", row.sparkle.getContentDescription());
        row.sparkle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.sparkle_normal, shadowOf(row.sparkle.getDrawable()).getCreatedFromResId());

        // A row click sets useNormalFont, so both the title and the value change to the regular
        // font.
        row.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fonts/Regular.ttf", font(row.itemTitle));
        assertEquals("fonts/Regular.ttf", font(row.itemValue));
    }

    @Test
    public void aReplacedOrClearedViewModelIsNoLongerShownOrFollowed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_item, null, false);
        row.setLifecycleOwner(activity);
        SparkleModel sparkle = new SparkleModel(R.drawable.sparkle_normal, R.drawable.sparkle_toggled,
                R.string.sparkle_on, R.string.sparkle_off);
        ItemViewModel first = new ItemViewModel(null, "Offers", true, "3 new", true, sparkle);
        row.setViewModel(first);
        row.executePendingBindings();
        ItemViewModel second = new ItemViewModel(null, "Parking", true, "Free", false, null);
        row.setViewModel(second);
        row.executePendingBindings();
        assertFalse(first.getTitle().hasObservers());
        assertTrue(second.getTitle().hasObservers());

        // A null model resets the row: empty title, title gone, white background and bold font.
        row.setViewModel(null);
        row.executePendingBindings();
        assertFalse(second.getTitle().hasObservers());
        assertEquals("", row.itemTitle.getText().toString());
        assertEquals(View.GONE, row.itemTitle.getVisibility());
        assertEquals(activity.getColor(R.color.colorWhite), ((ColorDrawable) row.container.getBackground()).getColor());
        assertEquals("fonts/Bold.ttf", font(row.itemTitle));
        // A click with no view model bound must not throw, or the test fails.
        row.container.performClick();
    }
}
