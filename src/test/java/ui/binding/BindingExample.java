/*
 * Binds each of the five layouts in turn to models made here and prints what the views show,
 * including after clicks, an emptied field and an error set directly. The layouts are inflated
 * into one vertical LinearLayout, so their position in it is fixed: award 0, list item 1, text 2,
 * field 3, container 4. The getChildAt calls further down depend on that order. Layouts that
 * follow LiveData are given the activity as lifecycle owner before their model is set.
 */
package ui.binding;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.mallcommapp.toolboxgroup.R;
import com.toolboxmarketing.mallcomm.prelogin.fields.FieldViewModel;
import component.SparkleModel;
import component.TextModel;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import reward.AwardModel;
import viewmodel.ItemViewModel;

/** The README's example: each of the five layouts bound to models made here, and what its views show. */
@RunWith(RobolectricTestRunner.class)
public class BindingExample {
    @Test
    public void run() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);
        LayoutInflater inflater = activity.getLayoutInflater();

        // attachToParent is true, so this root becomes child 0 of screen.
        AwardItemBinding award = DataBindingUtil.inflate(inflater, R.layout.award_item, screen, true);
        String imageUrl = new File("src/main/res/drawable/sparkle_toggled.png").toURI().toString();
        award.setAward(new AwardModel("Employee of the month", "Ann", "Most helpful", imageUrl,
                v -> System.out.println("award_item: the award got a click on " + ((TextView) v).getText())));
        award.executePendingBindings();
        // The image loads on a background thread, so the main looper is idled in 20 ms steps until
        // the bitmap arrives or 250 rounds pass.
        for (int i = 0; i < 250 && award.image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("award_item: title=" + award.titleView.getText() + ", name=" + award.nameView.getText()
                + ", detail=" + award.detailView.getText() + ", image=" + award.image.getDrawable().getIntrinsicWidth()
                + "px wide from " + imageUrl);
        award.nameView.performClick();

        ListItemBinding item = DataBindingUtil.inflate(inflater, R.layout.list_item, screen, true);
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // the clicks below would not change the row.
        item.setLifecycleOwner(activity);
        // A null image source makes bindImage pass a null URL, so no image is loaded for this row.
        item.setViewModel(new ItemViewModel(null, "Car park", true, "120 spaces free", true, new SparkleModel(
                R.drawable.sparkle_normal, R.drawable.sparkle_toggled, R.string.sparkle_on, R.string.sparkle_off)));
        item.executePendingBindings();
        System.out.println("list_item: " + describe(item));
        // The sparkle click flips sparkleToggled and the container click sets useNormalFont. The
        // idle call lets the posted rebinding run before describe reads the row.
        item.sparkle.performClick();
        item.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("list_item after a sparkle click and a row click: " + describe(item));

        SimpleTextBinding text = DataBindingUtil.inflate(inflater, R.layout.simple_text, screen, true);
        text.setTextModel(new TextModel("Welcome to the centre"));
        text.executePendingBindings();
        System.out.println("simple_text: text=" + text.textView.getText());

        TextFieldBinding field = DataBindingUtil.inflate(inflater, R.layout.prelogin_field_selection, screen, true);
        field.setLifecycleOwner(activity);
        FieldViewModel email = new FieldViewModel("Email");
        // The text is set before binding, so the first executePendingBindings already shows it in
        // the input.
        email.getInputText().setValue("ann@example.com");
        field.setFieldModel(email);
        field.executePendingBindings();
        // Child 3 is this field layout's root, the fourth layout inflated into screen.
        TextInputLayout fieldLayout = (TextInputLayout) screen.getChildAt(3);
        System.out.println("prelogin_field_selection: hint=" + fieldLayout.getHint() + ", text=" + field.input.getText());
        field.input.setText("");
        // Calling the listener directly stands in for a real focus loss. It sets error from
        // whether inputText is empty, and bindError then turns that into the required-field
        // message.
        field.input.getOnFocusChangeListener().onFocusChange(field.input, false);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("prelogin_field_selection emptied and left: inputText=\"" + email.getInputText().getValue()
                + "\", error=" + field.input.getError());

        PreloginFieldContainerBinding container = DataBindingUtil.inflate(inflater, R.layout.prelogin_field_container,
                screen, true);
        container.setLifecycleOwner(activity);
        FieldViewModel password = new FieldViewModel("Password");
        password.getInputText().setValue("secret");
        container.setFieldModel(password);
        container.executePendingBindings();
        // The container layout's root is a FrameLayout, and the included field's TextInputLayout
        // is its first child.
        TextInputLayout included = (TextInputLayout) ((FrameLayout) screen.getChildAt(4)).getChildAt(0);
        System.out.println("prelogin_field_container: included field hint=" + included.getHint() + ", text="
                + included.getEditText().getText());
        // Setting error directly drives bindError without any focus change, once the main looper
        // is idled.
        password.getError().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("prelogin_field_container after error=true: error=" + included.getEditText().getError());
    }

    /**
     * Collects the title's text and visibility, the value text, the background colour as hex, the
     * title's font asset path and the sparkle's description into one line.
     */
    private static String describe(ListItemBinding item) {
        return "title=" + item.itemTitle.getText() + " (" + (item.itemTitle.getVisibility() == View.VISIBLE ? "visible"
                : "gone") + "), value=" + item.itemValue.getText() + ", background=#"
                + Integer.toHexString(((ColorDrawable) item.container.getBackground()).getColor()) + ", font="
                + shadowOf(item.itemTitle.getTypeface()).getFontDescription().getFamilyName() + ", sparkle="
                + item.sparkle.getContentDescription();
    }
}
