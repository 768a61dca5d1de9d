/*
 * A single static helper that strips an international dialling prefix from a number string.
 */
package pl.fenvitix.data.utils;

/**
 * Phone number text helpers.
 */
public class PhoneNumberFormatter {

    /**
     * Drops the "+<country code> " part of an internationally formatted number, so "+48 600 100
     * 200" gives "600 100 200". Other text is returned as it is.
     */
    public static String removeCountryPrefix(String number) {
        if (number == null || !number.startsWith("+")) {
            return number;
        }
        // With no space, indexOf gives -1 and the whole string, plus sign included, comes back:
        // "+48600100200" is unchanged.
        return number.substring(number.indexOf(' ') + 1);
    }
}
