/*
 * Binds one AwardModel into an award row. Setting the award marks bit 0x1 and invalidateAll marks
 * bit 0x2. Either bit makes executeBindings copy the award's image URL, name, detail and title
 * into the views, and point the name view's click at the award. Dirty bits are set and cleared
 * under the object's lock, and executeBindings runs on the rebind that requestRebind schedules.
 * The binding observes no fields, so setAward is the only way a new award reaches the views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mallcommapp.toolboxgroup.R;
import com.toolboxmarketing.mallcomm.views.CustomFontTextView;
import com.toolboxmarketing.mallcomm.views.WebImageView;
import reward.AwardModel;

public class AwardItemBinding extends BaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the award_sparkles view id to slot 5 of the array that mapBindings fills; the private
     * constructor casts that slot to AppCompatImageView.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.award_sparkles, 5);
    }

    private AwardClickListener awardClickListener;
    /**
     * Starts at -1 (all bits), but the private constructor replaces it with 0x2 through
     * invalidateAll before any rebind runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout container;

    public AwardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 6 views, using the id-to-slot map above, into the array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public void setAward(AwardModel award) {
        this.award = award;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable routes to setAward.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AwardModel award = this.award;
        // 0x3 covers both setAward (0x1) and invalidateAll (0x2). When neither bit is set, no view
        // is touched.
        long awardFlags = dirtyFlags & 0x3L;
        String awardImageUrl = null;
        CharSequence awardName;
        CharSequence awardDetail;
        AwardClickListener awardClickHandler;
        CharSequence awardTitle;

        // With a null award every value falls to null, so the texts and image are cleared and the
        // name view loses its click listener.
        if (awardFlags != 0L && award != null) {
            awardTitle = award.getTitle();
            awardName = award.getName();
            awardImageUrl = award.getImageUrl();
            awardDetail = award.getDetail();
            // the click listener is created once and re-pointed at the current award
            AwardClickListener listener = this.awardClickListener;
            if (listener == null) {
                listener = new AwardClickListener();
                this.awardClickListener = listener;
            }
            // setValue returns null for a null award; otherwise it returns this same listener
            // instance, which now points at the new award.
            awardClickHandler = listener.setValue(award);
        } else {
            awardClickHandler = null;
            awardName = null;
            awardTitle = null;
            awardDetail = null;
        }
        if (awardFlags != 0L) {
            WebImageView.bindImageUrl(image, awardImageUrl);
            TextViewBindingAdapter.setText(nameView, awardName);
            this.nameView.setOnClickListener(awardClickHandler);
            TextViewBindingAdapter.setText(detailView, awardDetail);
            TextViewBindingAdapter.setText(titleView, awardTitle);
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
            // Assigns rather than ORs. Bit 0x2 alone is enough because it falls inside the 0x3
            // mask that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private AwardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (WebImageView) bindings[2], (CustomFontTextView) bindings[4],
                (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[1]);
        this.image.setTag(null);
        this.nameView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.detailView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed here: the super constructor is given a local
        // field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setAward((AwardModel) variable);
                return true;
        }
        return false;
    }

    /**
     * A single instance is reused across rebinds, and each click is forwarded to whichever award
     * setValue last stored.
     */
    public static class AwardClickListener implements View.OnClickListener {
        private AwardModel value;

        public AwardClickListener setValue(AwardModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The listener is only attached while value is non-null, because setValue hands back
            // null otherwise.
            value.handleClick(view);
        }
    }
}
