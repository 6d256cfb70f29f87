// Stand-in for the androidx data-binding runtime (databinding-runtime is not served): only the members this app calls.
package androidx.databinding;

/** Supplies binding adapters to bindings; this app's layouts use none. */
public interface DataBindingComponent {
}
