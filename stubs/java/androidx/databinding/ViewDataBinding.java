// Stand-in for the androidx data-binding runtime (databinding-runtime is not served): only the members this app calls.
package androidx.databinding;

import android.view.View;

/**
 * Base of a generated binding: it holds the layout's root view. Setters of a binding record
 * their values and call requestRebind(); executeBindings() then writes them into the views on
 * the next frame (or at once through executePendingBindings()).
 */
public abstract class ViewDataBinding {
    private final View root;
    private boolean pendingRebind;
    private final Runnable rebind = this::executePendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    protected void requestRebind() {
        if (!pendingRebind) {
            pendingRebind = true;
            root.post(rebind);
        }
    }

    public void executePendingBindings() {
        root.removeCallbacks(rebind);
        pendingRebind = false;
        executeBindings();
    }
}
