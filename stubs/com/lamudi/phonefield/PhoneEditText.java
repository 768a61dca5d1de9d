// Stand-in for com.lamudi.phonefield's PhoneEditText (phone-field library, not served by any
// registry). Written from the app's calls: a phone number field whose number is read with
// libphonenumber in the region of its country.
package com.lamudi.phonefield;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class PhoneEditText extends AppCompatEditText {

    private String region = Locale.getDefault().getCountry();

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    void setRegion(String region) {
        this.region = region;
    }

    /** The number in E.164 form ("+48601234567"), or the text as typed when it cannot be parsed. */
    public String getPhoneNumber() {
        Phonenumber.PhoneNumber number = parse();
        return number == null ? getText().toString()
                : PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    boolean isValid() {
        Phonenumber.PhoneNumber number = parse();
        return number != null && PhoneNumberUtil.getInstance().isValidNumber(number);
    }

    private Phonenumber.PhoneNumber parse() {
        try {
            return PhoneNumberUtil.getInstance().parse(getText().toString(), region.toUpperCase(Locale.ROOT));
        } catch (NumberParseException e) {
            return null;
        }
    }
}
