package ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import com.mallcommapp.toolboxgroup.R;
import com.toolboxmarketing.mallcomm.views.CustomFontTextView;
import com.toolboxmarketing.mallcomm.views.ToggleImageView;
import com.toolboxmarketing.mallcomm.views.WebImageView;
import component.SparkleModel;
import viewmodel.ItemClickHandler;
import viewmodel.ItemViewModel;
import viewmodel.SparkleClickHandler;

public class ListItemBinding extends BaseListItemBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Bits: 0x1 image, 0x2 title, 0x4 font flag, 0x8 sparkle toggle, 0x20 view model replaced,
     * 0x40 full invalidate. The initial -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * Both listeners are created once in the constructor and are attached only when bit 0x40 is
     * set.
     */
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener sparkleClickListener;

    public ListItemBinding(DataBindingComponent bindingComponent, View[] root) {
        // mapBindings fills a 5-slot array from the root views for the private constructor to
        // unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemViewModel viewModel = this.viewModel;
        int viewModelSparkleToggleOff;
        int viewModelSparkleToggleOn;
        String titleFont;
        Boolean viewModelSparkleToggled;
        String viewModelTitle;
        String valueFont;
        int viewModelSparkleDrawableNormal;
        int backgroundColour;
        int titleVisibility;
        CharSequence viewModelValueDescription;
        WebImageView.ImageSource viewModelImage;
        int viewModelSparkleDrawableToggled;

        // 0x6f is the union of every mask below. If none of those bits is set, all values stay at
        // their defaults and nothing is reapplied.
        if ((0x6fL & dirtyFlags) != 0L) {
            // 0x61 covers an image LiveData change, a new view model or a full invalidate. For
            // example, if only the title LiveData changed (0x2), this branch is skipped, and the
            // image view keeps its current image because the apply step also checks 0x61.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData viewModelImageData;
                if (viewModel != null) {
                    viewModelImageData = viewModel.getImage();
                } else {
                    viewModelImageData = null;
                }
                // Registering under id 0 moves the observer from any earlier view model's image
                // LiveData to this one; onFieldChange maps id 0 back to bit 0x1.
                updateLiveDataRegistration(0, viewModelImageData);
                if (viewModelImageData != null) {
                    viewModelImage = (WebImageView.ImageSource) viewModelImageData.getValue();
                } else {
                    viewModelImage = null;
                }
            } else {
                viewModelImage = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData viewModelTitleData;
                if (viewModel != null) {
                    viewModelTitleData = viewModel.getTitle();
                } else {
                    viewModelTitleData = null;
                }
                // Id 1 pairs with onChangeViewModelTitle and bit 0x2.
                updateLiveDataRegistration(1, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelTitle = (String) viewModelTitleData.getValue();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            // These come from plain getters, not LiveData, so they only refresh when the view
            // model is replaced or everything is invalidated.
            long viewModelFlags = dirtyFlags & 0x60L;
            if (viewModelFlags != 0L) {
                boolean viewModelTitleVisible;
                boolean viewModelImportant;
                SparkleModel viewModelSparkle;
                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.isTitleVisible();
                    viewModelValueDescription = viewModel.getValueDescription();
                    viewModelImportant = viewModel.isImportant();
                    viewModelSparkle = viewModel.getSparkle();
                } else {
                    viewModelTitleVisible = false;
                    viewModelValueDescription = null;
                    viewModelImportant = false;
                    viewModelSparkle = null;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= viewModelTitleVisible ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= viewModelImportant ? 256L : 128L;
                }
                // A hidden title is GONE, so it takes no space.
                if (viewModelTitleVisible) {
                    titleVisibility = View.VISIBLE;
                } else {
                    titleVisibility = View.GONE;
                }
                // Important rows use itemListImportantColour and others use colorWhite; the colour
                // is resolved against the container view.
                backgroundColour = getColorFromResource(container, viewModelImportant ? R.color.itemListImportantColour : R.color.colorWhite);
                // Without a sparkle model, every drawable and toggle resource is 0.
                if (viewModelSparkle != null) {
                    viewModelSparkleDrawableNormal = viewModelSparkle.getDrawableNormal();
                    viewModelSparkleToggleOff = viewModelSparkle.getToggleOff();
                    viewModelSparkleToggleOn = viewModelSparkle.getToggleOn();
                    viewModelSparkleDrawableToggled = viewModelSparkle.getDrawableToggled();
                } else {
                    viewModelSparkleDrawableNormal = 0;
                    viewModelSparkleToggleOn = 0;
                    viewModelSparkleToggleOff = 0;
                    viewModelSparkleDrawableToggled = 0;
                }
            } else {
                viewModelSparkleDrawableNormal = 0;
                backgroundColour = 0;
                viewModelSparkleToggleOn = 0;
                viewModelSparkleToggleOff = 0;
                titleVisibility = 0;
                viewModelSparkleDrawableToggled = 0;
                viewModelValueDescription = null;
            }
            long fontFlags = dirtyFlags & 0x64L;
            if (fontFlags != 0L) {
                LiveData viewModelUseNormalFontData;
                if (viewModel != null) {
                    // useNormalFont is read as a field rather than through a getter.
                    viewModelUseNormalFontData = viewModel.useNormalFont;
                } else {
                    viewModelUseNormalFontData = null;
                }
                // Id 2 pairs with onChangeViewModelUseNormalFont and bit 0x4.
                updateLiveDataRegistration(2, viewModelUseNormalFontData);
                // safeUnbox turns a missing LiveData or a null value into false, so both texts
                // then fall back to the bold font.
                boolean useNormalFont = safeUnbox(viewModelUseNormalFontData != null ? (Boolean) viewModelUseNormalFontData.getValue() : null);
                if (fontFlags != 0L) {
                    if (useNormalFont) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                Resources resources = itemTitle.getResources();
                // Both fonts are string resources, and each is read through the resources of the
                // view it will be applied to.
                titleFont = useNormalFont ? resources.getString(R.string.font_normal) : resources.getString(R.string.font_bold);
                if (useNormalFont) {
                    valueFont = itemValue.getResources().getString(R.string.font_normal);
                } else {
                    valueFont = itemValue.getResources().getString(R.string.font_bold);
                }
            } else {
                valueFont = null;
                titleFont = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData viewModelSparkleToggledData;
                if (viewModel != null) {
                    viewModelSparkleToggledData = viewModel.getSparkleToggled();
                } else {
                    viewModelSparkleToggledData = null;
                }
                // Id 3 pairs with onChangeViewModelSparkleToggled and bit 0x8. The Boolean is
                // passed on as is, so it may be null.
                updateLiveDataRegistration(3, viewModelSparkleToggledData);
                if (viewModelSparkleToggledData != null) {
                    viewModelSparkleToggled = (Boolean) viewModelSparkleToggledData.getValue();
                } else {
                    viewModelSparkleToggled = null;
                }
            } else {
                viewModelSparkleToggled = null;
            }
        } else {
            viewModelSparkleDrawableNormal = 0;
            viewModelSparkleDrawableToggled = 0;
            titleVisibility = 0;
            viewModelImage = null;
            viewModelSparkleToggled = null;
            backgroundColour = 0;
            viewModelValueDescription = null;
            viewModelSparkleToggleOn = 0;
            viewModelSparkleToggleOff = 0;
            viewModelTitle = null;
            titleFont = null;
            valueFont = null;
        }
        // Only invalidateAll sets 0x40, so the click listeners are attached on the first pass and
        // after each full invalidate, not on view-model changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            container.setOnClickListener(detailClickListener);
            sparkle.setOnClickListener(sparkleClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // The colour int is wrapped in a ColorDrawable for the container background.
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(backgroundColour));
            // Drawables and toggle resources are applied even when they are 0, which is what a
            // missing sparkle model yields.
            sparkle.setDrawableNormal(viewModelSparkleDrawableNormal);
            sparkle.setDrawableToggled(viewModelSparkleDrawableToggled);
            ToggleImageView.bindToggleOn(sparkle, viewModelSparkleToggleOn);
            ToggleImageView.bindToggleOff(sparkle, viewModelSparkleToggleOff);
            itemTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(itemValue, viewModelValueDescription);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            WebImageView.bindImage(itemImage, viewModelImage);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ToggleImageView.bindToggled(sparkle, viewModelSparkleToggled);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(itemTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            CustomFontTextView.bindFont(itemTitle, titleFont);
            CustomFontTextView.bindFont(itemValue, valueFont);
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
            // Setting only 0x40 is enough because it is in every mask executeBindings checks. The
            // next pass therefore rebuilds all views and re-registers all four LiveData observers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. An unknown id returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImage((MutableLiveData<WebImageView.ImageSource>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelUseNormalFont((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSparkleToggled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImage(MutableLiveData<WebImageView.ImageSource> viewModelImage, int fieldId) {
        // fieldId 0 is the id that LiveData updates arrive with; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUseNormalFont(MutableLiveData<Boolean> viewModelUseNormalFont, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSparkleToggled(MutableLiveData<Boolean> viewModelSparkleToggled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIndex(int index) {
        // index is not read by executeBindings, so storing it needs no dirty bit or rebind.
        this.index = index;
    }

    @Override
    public void setViewModel(ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every data mask, so a new view model refreshes all values and moves the
            // LiveData observers to its sources.
            dirtyFlags |= 0x20L;
        }
        // Property id 3 is the one setVariable routes to setViewModel; id 11 goes to setIndex.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setIndex((Integer) variable);
                return true;
            case 3:
                setViewModel((ItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The same viewModel field serves as both click handler types here. The null check
                // means a click before any view model is set does nothing.
                ItemClickHandler itemClickHandler = this.viewModel;
                if (itemClickHandler != null) {
                    itemClickHandler.onItemClick();
                }
                break;
            }
            case 2: {
                SparkleClickHandler sparkleClickHandler = this.viewModel;
                if (sparkleClickHandler != null) {
                    sparkleClickHandler.onSparkleClick();
                }
                break;
            }
        }
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // A local field count of 4 matches the LiveData registration ids 0 to 3. Only root[0]
        // becomes the binding's root view.
        super(bindingComponent, root[0], 4, (LinearLayout) bindings[0], (WebImageView) bindings[1], (ToggleImageView) bindings[4],
                (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[2]);
        this.container.setTag(null);
        this.itemImage.setTag(null);
        this.sparkle.setTag(null);
        this.itemTitle.setTag(null);
        this.itemValue.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 pick the branch in onCallbackClick: 1 for the row and 2 for the
        // sparkle.
        this.detailClickListener = new ClickHandler(this, 1);
        this.sparkleClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }
}
