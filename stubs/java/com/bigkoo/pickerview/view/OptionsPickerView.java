// Stand-in for Bigkoo Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column options picker shown as a dialog with a list. Tapping a row selects it, tells the
 * listener its index and closes the dialog; the selection is kept for the next show().
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int selected;
    private Dialog dialog;
    private ListView listView;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<>() : optionsItems;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        if (listView != null && selected >= 0 && selected < listView.getCount()) {
            listView.setItemChecked(selected, true);
        }
    }

    public void show() {
        if (dialog == null) {
            listView = new ListView(context);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                selected = position;
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(position, 0, 0, view);
                }
            });
            dialog = new Dialog(context);
            dialog.setContentView(listView);
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
        if (selected >= 0 && selected < texts.size()) {
            listView.setItemChecked(selected, true);
            listView.setSelection(selected);
        }
        dialog.show();
    }
}
