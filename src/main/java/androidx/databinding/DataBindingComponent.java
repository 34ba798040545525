package androidx.databinding;

/**
 * The binding component that the data binding compiler generates for an app. The app's binding
 * classes only pass it through to ViewDataBinding; it declares no adapter instances.
 */
public interface DataBindingComponent {
}
