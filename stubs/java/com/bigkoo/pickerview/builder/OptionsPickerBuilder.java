// Stand-in for Bigkoo Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Builds an options picker that reports picks to the given listener. */
public class OptionsPickerBuilder {
    protected final Context context;
    protected final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener);
    }
}
