// Stand-in for com.lamudi.phonefield's PhoneInputLayout (phone-field library, not served by any
// registry). Written from the app's calls: a country spinner beside a PhoneEditText.
package com.lamudi.phonefield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhoneInputLayout extends LinearLayout {

    private final Spinner spinner;
    private final PhoneEditText editText;
    private final ArrayAdapter<Country> countries;

    public PhoneInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        countries = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, allCountries());
        countries.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner = new Spinner(context);
        spinner.setAdapter(countries);
        editText = new PhoneEditText(context, null);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setDefaultCountry(Locale.getDefault().getCountry());
    }

    private static List<Country> allCountries() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<Country> list = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            list.add(new Country(region.toLowerCase(Locale.ROOT),
                    new Locale("", region).getDisplayCountry(), util.getCountryCodeForRegion(region)));
        }
        list.sort(Comparator.comparing(Country::toString));
        return list;
    }

    /** Selects the country with this region code (any case) and reads the number in its region. */
    public void setDefaultCountry(String code) {
        for (int i = 0; i < countries.getCount(); i++) {
            // Selecting the selected country again tells no listener (it may call this again).
            if (countries.getItem(i).getCode().equalsIgnoreCase(code) && spinner.getSelectedItemPosition() != i) {
                spinner.setSelection(i);
                break;
            }
        }
        editText.setRegion(code);
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getRawInput() {
        return editText.getText().toString();
    }

    public String getPhoneNumber() {
        return editText.getPhoneNumber();
    }

    public boolean isValid() {
        return editText.isValid();
    }

    public void setError(CharSequence error) {
        editText.setError(error);
    }
}
