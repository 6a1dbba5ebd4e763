package androidx.databinding;

/**
 * The binding component interface data binding generates for the application; with no instance
 * binding adapters it declares no methods.
 */
public interface DataBindingComponent {
}
