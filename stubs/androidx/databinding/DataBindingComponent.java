// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime,
// which no registry here serves). The app declares no adapters that need a component.
package androidx.databinding;

public interface DataBindingComponent {
}
