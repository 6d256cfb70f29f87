// Stand-in for jzxiang TimePickerDialog (modified fork, not served by any registry): renamed Type.
package d.k.a.e;

/** Which wheels the picker shows. */
public enum a_2 {
    YEAR_MONTH_DAY
}
