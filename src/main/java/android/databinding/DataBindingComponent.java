package android.databinding;

/**
 * The component the data binding library hands to every binding; no binding adapter here needs an
 * instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
