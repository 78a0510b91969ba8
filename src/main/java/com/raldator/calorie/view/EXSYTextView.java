/*
 * Custom AppCompatTextView whose three constructors each call the superclass constructor and then
 * setCustomTypeface(context), so every inflation path passes through that one hook.
 */
package com.raldator.calorie.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EXSYTextView extends AppCompatTextView {
    public EXSYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomTypeface(context);
    }

    public EXSYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public EXSYTextView(Context context) {
        super(context);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
    }
}
