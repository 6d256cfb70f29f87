// Stand-in for contrarywind wheelview (not served by any registry): IPickerViewData.
package com.contrarywind.interfaces;

/** An item that gives its own text to a picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
