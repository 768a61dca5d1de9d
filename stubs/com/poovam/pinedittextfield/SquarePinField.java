// Stand-in for com.poovam.pinedittextfield's SquarePinField (pin-edittext-field library, not served
// by any registry). Written from the app's calls, which use it as an EditText: a field of four
// PIN digits.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SquarePinField extends AppCompatEditText {

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at four here; the library reads noOfFields from attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }
}
