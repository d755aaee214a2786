package androidx.databinding;

/**
 * Generated per app by the data-binding compiler: no binding adapter of the app is an instance
 * method, so it has no getters.
 */
public interface DataBindingComponent {
}
