/*
 * Wraps the image and title in MutableLiveData so that later setValue calls reach a bound row that
 * has a lifecycle owner; the remaining values are plain fields. onItemClick and onSparkleClick are
 * the only methods that change state, and each changes exactly one LiveData.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.toolboxmarketing.mallcomm.views.WebImageView;
import component.SparkleModel;

/**
 * One list item. The image, title, font and sparkle state are LiveData that a row follows; the
 * rest is fixed when the item is made. A new item shows in bold until it is clicked.
 */
public class ItemViewModel implements ItemClickHandler, SparkleClickHandler {
    /**
     * Public and mutable, so a binding can read it directly; it only ever changes from false to
     * true.
     */
    public final MutableLiveData<Boolean> useNormalFont = new MutableLiveData<>(false);
    private final MutableLiveData<WebImageView.ImageSource> image;
    private final MutableLiveData<String> title;
    /**
     * It starts as false, so the unboxing in onSparkleClick never meets a null value.
     */
    private final MutableLiveData<Boolean> sparkleToggled = new MutableLiveData<>(false);
    private final boolean titleVisible;
    private final String valueDescription;
    private final boolean important;
    private final SparkleModel sparkle;

    public ItemViewModel(WebImageView.ImageSource image, String title, boolean titleVisible, String valueDescription,
            boolean important, SparkleModel sparkle) {
        this.image = new MutableLiveData<>(image);
        this.title = new MutableLiveData<>(title);
        this.titleVisible = titleVisible;
        this.valueDescription = valueDescription;
        this.important = important;
        this.sparkle = sparkle;
    }

    public MutableLiveData<WebImageView.ImageSource> getImage() {
        return image;
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public String getValueDescription() {
        return valueDescription;
    }

    public boolean isImportant() {
        return important;
    }

    public SparkleModel getSparkle() {
        return sparkle;
    }

    /**
     * Exposed as read-only LiveData, so onSparkleClick is the only way to change the toggle.
     */
    public LiveData<Boolean> getSparkleToggled() {
        return sparkleToggled;
    }

    @Override
    public void onItemClick() {
        useNormalFont.setValue(true);
    }

    @Override
    public void onSparkleClick() {
        // Each call flips the value, so two clicks return the sparkle to its normal state.
        sparkleToggled.setValue(!sparkleToggled.getValue());
    }
}
