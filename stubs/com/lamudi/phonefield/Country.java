// Stand-in for com.lamudi.phonefield's Country (phone-field library, not served by any registry).
// Written from the app's calls: the item of PhoneInputLayout's country spinner.
package com.lamudi.phonefield;

public class Country {

    private final String code;
    private final String name;
    private final int dialCode;

    Country(String code, String name, int dialCode) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
    }

    /** Region code in lower case, e.g. "pl". */
    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name + " +" + dialCode;
    }
}
