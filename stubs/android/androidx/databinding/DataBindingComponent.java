// Stand-in for the data-binding runtime (androidx.databinding, not served by any registry).
package androidx.databinding;

/**
 * Carries binding adapters to the bindings it is handed to. The app's bindings use no adapters, so
 * a component has no members; it is passed along as the bindings receive it.
 */
public interface DataBindingComponent {
}
