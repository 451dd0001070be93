/*
 * Inflates award_item under Robolectric and drives it through setAward. One test binds awards with
 * and without an image URL, then a null award. The other checks that an image still loading when
 * the award is cleared is never shown. Each setAward is followed by executePendingBindings,
 * because the views are only updated when pending bindings run.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.mallcommapp.toolboxgroup.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import reward.AwardModel;

@RunWith(RobolectricTestRunner.class)
public class AwardItemBindingTest {
    @Test
    public void showsEachAwardAndClearsForNull() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        AwardItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.award_item, parent, true);
        List<String> clicked = new ArrayList<>();
        // A file URI lets URL.openStream read a real PNG from the project without going to the
        // network.
        String imageUrl = new File("src/main/res/drawable/sparkle_toggled.png").toURI().toString();

        row.setAward(new AwardModel("Gold", "Ann", "Top seller", null, v -> clicked.add("gold")));
        row.executePendingBindings();
        assertEquals("Gold", row.titleView.getText().toString());
        assertEquals("Ann", row.nameView.getText().toString());
        // A null image URL makes bindImageUrl clear the image and start no load.
        assertNull(row.image.getDrawable());
        row.setAward(new AwardModel("Silver", "Bob", "Runner-up", imageUrl, v -> clicked.add("silver")));
        row.executePendingBindings();
        // The bitmap is decoded on a pool thread and then posted to the main looper, which
        // Robolectric only runs on idle. The loop therefore sleeps and idles until the image
        // appears, giving up after 250 rounds of 20 ms.
        for (int i = 0; i < 250 && row.image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Silver", row.titleView.getText().toString());
        assertEquals("Bob", row.nameView.getText().toString());
        assertEquals("Runner-up", row.detailView.getText().toString());
        assertEquals(24, row.image.getDrawable().getIntrinsicWidth());
        assertNotNull(row.awardSparkles.getDrawable());
        // Only "silver" is recorded, which shows that the listener from the Gold award was
        // replaced.
        row.nameView.performClick();
        assertEquals(List.of("silver"), clicked);

        row.setAward(null);
        row.executePendingBindings();
        assertEquals("", row.titleView.getText().toString());
        assertEquals("", row.nameView.getText().toString());
        assertEquals("", row.detailView.getText().toString());
        assertNull(row.image.getDrawable());
        // A null award also removes the click listener, not just the texts.
        assertFalse(row.nameView.hasOnClickListeners());
    }

    @Test
    public void anImageThatArrivesAfterTheAwardIsClearedIsNotShown() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Without a parent the row is never attached to a window; the load is still started.
        AwardItemBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.award_item, null, false);
        String imageUrl = new File("src/main/res/drawable/sparkle_toggled.png").toURI().toString();

        row.setAward(new AwardModel("Gold", "Ann", "Top seller", imageUrl, v -> { }));
        row.executePendingBindings();
        row.setAward(null);
        row.executePendingBindings();
        // The sleep gives the pool thread time to decode the image and post it. idle then runs the
        // posted task, which finds view.url now null and drops the bitmap.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(row.image.getDrawable());
    }
}
