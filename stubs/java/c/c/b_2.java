// Stand-in for butterknife-runtime's internal DebouncingOnClickListener under its renamed name: hands on to the served class.
package c.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Renamed DebouncingOnClickListener: a = doClick. */
public abstract class b_2 extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
