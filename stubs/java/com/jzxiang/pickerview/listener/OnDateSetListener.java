// Stand-in for jzxiang TimePickerDialog (modified fork, not served by any registry): OnDateSetListener.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/** Told the picked time when the sure button is pressed. */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog dialog, long millseconds);
}
