package binder.internal;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the *_ViewBinding classes: subclasses implement doClick(View), which
 * butterknife's DebouncingOnClickListener calls for the first of several clicks posted in the
 * same frame.
 */
public abstract class OnClickAction extends DebouncingOnClickListener {
}
