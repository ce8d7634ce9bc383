package android.databinding;

/**
 * The app's binding adapters are static, so the generated bindings ask the component for none.
 */
public interface DataBindingComponent {
}
