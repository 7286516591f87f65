package androidx.databinding;

/**
 * Generated glue of data binding: this app declares no binding adapters, so the component is empty.
 */
public interface DataBindingComponent {
}
