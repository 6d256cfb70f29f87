/*
 * EditText whose input method connection is wrapped in an inner InputConnectionWrapper. This gives
 * one place to intercept text commits, key events and selection changes coming from the keyboard.
 * The wrapper's three overrides forward each call unchanged to the connection the superclass
 * created.
 */
package com.jallatec.freighttransport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class LimitEditText extends AppCompatEditText {
    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // With mutable set to false, the wrapper's target is fixed, and a later setTarget call
        // throws SecurityException.
        return new InnerInputConnecttion(super.onCreateInputConnection(outAttrs), false);
    }


    public class InnerInputConnecttion extends InputConnectionWrapper implements InputConnection {

        public InnerInputConnecttion(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Soft-keyboard text usually arrives through commitText, while key events such as delete
         * may come through sendKeyEvent instead.
         */
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }


    }

}
