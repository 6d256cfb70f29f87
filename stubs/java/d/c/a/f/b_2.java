// Stand-in for Bigkoo Android-PickerView (not served by any registry): renamed OptionsPickerView.
package d.c.a.f;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/** Renamed OptionsPickerView: z = setPicker, u = show, B = setSelectOptions. */
public class b_2<T> extends OptionsPickerView<T> {

    public b_2(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }

    public void z(List<T> optionsItems) {
        setPicker(optionsItems);
    }

    public void u() {
        show();
    }

    public void B(int option1) {
        setSelectOptions(option1);
    }
}
