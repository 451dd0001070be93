// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime,
// which no registry here serves): only the members that the bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings: finds the tagged views, observes LiveData in numbered slots and
 * runs executeBindings on the main thread once something is dirty.
 */
public abstract class ViewDataBinding implements Observable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<View> ROOTS = Collections.newSetFromMap(new WeakHashMap<>());

    private final LiveDataListener[] listeners;
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean pendingRebind;
    private boolean registering;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;

    /**
     * The stub ignores bindingComponent and root and only sizes the listener slots; the library's
     * ViewDataBinding stores both.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.listeners = new LiveDataListener[localFieldCount];
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object variable);

    /** Schedules one executePendingBindings on the main thread; a contained binding asks its container. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        // The library skips the rebind while a set lifecycle owner is below STARTED; this stub
        // schedules it whatever the owner's state.
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // The library schedules rebinds through a Choreographer frame callback on current Android
        // versions; this stub posts to a main-thread Handler, so idling the main looper runs it.
        MAIN.post(rebind);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsOn(this);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.containingBinding = this;
    }

    /** Observation of the LiveData in every slot follows this owner; without one nothing is observed. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : listeners) {
            if (listener != null) {
                listener.observe();
            }
        }
    }

    /** Observes liveData in this slot instead of the one observed there before; null only drops the old one. */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener old = listeners[localFieldId];
        if (old != null && old.target == liveData) {
            return;
        }
        if (old != null) {
            old.target.removeObserver(old);
        }
        listeners[localFieldId] = liveData == null ? null : new LiveDataListener(localFieldId, liveData);
        if (liveData != null) {
            // observe() hands over the current value at once; executeBindings has just read it.
            registering = true;
            try {
                listeners[localFieldId].observe();
            } finally {
                registering = false;
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    /**
     * The library tags the root view with its binding; this stub only records the view in a weak
     * set, which mapBindings checks to stop at roots of other bindings.
     */
    protected void setRootTag(View view) {
        ROOTS.add(view);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, new View[]{root}, numBindings, includes, viewsWithIds);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    /**
     * A layout's root is tagged "layout/NAME_INDEX" and its other bound views "binding_INDEX"; views
     * in viewsWithIds are found by id. The root of an included layout keeps its own layout tag, and
     * includes says which binding index and layout id it fills.
     */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && ROOTS.contains(view)) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout/")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = includes == null || tag == null || index < 0 ? null : includes.layouts[index];
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : "";
            int include = -1;
            if (included != null && childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                String name = childTag.substring("layout/".length(), childTag.length() - 2);
                for (int j = 0; j < included.length; j++) {
                    if (name.equals(included[j])) {
                        include = j;
                    }
                }
            }
            if (include >= 0) {
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Which layouts each bound view includes, at which binding index and with which layout id. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void observe() {
            target.removeObserver(this);
            if (lifecycleOwner != null) {
                target.observe(lifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!registering && onFieldChange(localFieldId, target, 0)) {
                requestRebind();
            }
        }
    }
}
