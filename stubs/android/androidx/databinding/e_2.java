// Stand-in for the data-binding runtime (androidx.databinding, not served by any registry):
// e_2 is the shortened name under which some bindings take the binding component.
package androidx.databinding;

/**
 * The binding component as some bindings name it. DataBindingComponent extends it, so a component
 * passed by the mapper reaches those bindings unchanged.
 */
public interface e_2 {
}
