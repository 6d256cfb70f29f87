// Stand-in for jzxiang TimePickerDialog (modified fork, not served by any registry): Type.
package com.jzxiang.pickerview.data;

/** Which wheels the picker shows. */
public enum Type {
    YEAR_MONTH_DAY
}
