package androidx.databinding;

import android.view.View;

import com.mallcommapp.toolboxgroup.R;
import ui.binding.AwardItemBinding;
import ui.binding.ListItemBinding;
import ui.binding.PreloginFieldContainerBinding;
import ui.binding.SimpleTextBinding;
import ui.binding.TextFieldBinding;

/**
 * The app's mapper from each layout to the binding class that serves it, as the data binding
 * compiler would generate it. DataBindingUtil makes every binding through it.
 */
class DataBinderMapperImpl {
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.award_item:
                return new AwardItemBinding(bindingComponent, view);
            case R.layout.list_item:
                return new ListItemBinding(bindingComponent, new View[]{view});
            case R.layout.simple_text:
                return new SimpleTextBinding(bindingComponent, view);
            case R.layout.prelogin_field_selection:
                return new TextFieldBinding(bindingComponent, new View[]{view});
            case R.layout.prelogin_field_container:
                return new PreloginFieldContainerBinding(bindingComponent, view);
        }
        return null;
    }
}
