package com.jallatec.freighttransport.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field for ID card numbers: it takes only the keys of an ID card keyboard, the digits and
 * X (a typed x becomes X), up to 18 characters.
 */
public class CustomKeyboardEditText extends AppCompatEditText {

    private static final int ID_NUMBER_LENGTH = 18;

    public CustomKeyboardEditText(Context context) {
        super(context);
        init();
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Full keyboard so X can be typed; the filter drops every other key.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setFilters(new InputFilter[]{CustomKeyboardEditText::keepIdCardChars,
                new InputFilter.LengthFilter(ID_NUMBER_LENGTH)});
    }

    private static CharSequence keepIdCardChars(CharSequence source, int start, int end,
                                                Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                kept.append(c);
            } else if (c == 'x' || c == 'X') {
                kept.append('X');
            }
        }
        // null keeps the source unchanged.
        return kept.length() == end - start && kept.toString().contentEquals(source.subSequence(start, end)) ? null : kept;
    }
}
