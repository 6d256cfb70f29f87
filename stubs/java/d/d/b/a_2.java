// Stand-in for contrarywind wheelview (not served by any registry): renamed IPickerViewData.
package d.d.b;

/** An item that gives its own text to a picker. */
public interface a_2 {
    String getPickerViewText();
}
