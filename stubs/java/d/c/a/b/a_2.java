// Stand-in for Bigkoo Android-PickerView (not served by any registry): renamed OptionsPickerBuilder.
package d.c.a.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import d.c.a.f.b_2;

/** Renamed OptionsPickerBuilder: a() = build. */
public class a_2 extends OptionsPickerBuilder {

    public a_2(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    public <T> b_2<T> a() {
        return new b_2<>(context, listener);
    }
}
