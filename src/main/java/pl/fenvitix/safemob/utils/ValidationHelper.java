/*
 * Checks form input for profile names, email addresses and phone numbers, and caps text length.
 * Each validate method reads a field, sets or clears its error message, and returns whether the
 * input passed. The two-argument forms also reject a parent value that equals the child value.
 * Every phone check goes through parseUserInputPhoneNumber, and every message comes from string
 * resources through the stored context.
 */
package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lamudi.phonefield.PhoneEditText;

import java.util.List;

import timber.log.Timber;

import pl.fenvitix.data.models.configuration.Configuration;
import pl.fenvitix.safemob.R;

public class ValidationHelper {

    /**
     * Character cap used by both the length filter and the hint logic in addMaxLengthCap.
     */
    public static final int MAX_LENGTH = 20;

    public Context context;

    public ValidationHelper(Context context){
        this.context = context;
    }

    private String getString(int stringId) {
        return context.getString(stringId);
    }

    /**
     * Helper function for checking a phone number string.
     * Spaces are removed; a number starting with + must have 12 or 13 characters,
     * otherwise it must have 9 or 10 characters.
     *
     * @param input number in string format.
     * @return the number without spaces if it is valid, otherwise null
     */
    public String parseUserInputPhoneNumber(String input) {
        Timber.d("Number to check: %s", input);
        if (input != null && input.length() > 0) {
            // Remove all spaces from the input
            input = input.replace(" ", "");
            // Example: "+48 123 456 789" becomes "+48123456789", which is 12 characters, so it is
            // returned. "123 456 789" becomes 9 digits and is returned. Input made only of spaces
            // becomes empty, skips the + branch, fails the length test and yields null.
            if (!input.isEmpty() && input.charAt(0) == '+') {
                // If is + we check number lenght
                if (input.length() == 12 || input.length() == 13) {
                    return input;
                }
            } else {
                if (input.length() == 10 || input.length() == 9) {
                    return input;
                }
            }
        }
        // No valid number
        return null;
    }

    public boolean validateName(EditText nameEditText, List<Configuration> configurations) {
        boolean valid = true;
        String name = nameEditText.getText().toString();
        boolean containsName = false;
        // Null configurations skip the duplicate check, and the comparison is exact and
        // case-sensitive, so "Home" and "home" count as different names.
        if (configurations != null) {
            for (Configuration configuration : configurations) {
                if (configuration.getProfile().getName().equals(name)) {
                    containsName = true;
                }
            }
        }

        // A duplicate name takes precedence over an empty one, and only a unique name is checked
        // for emptiness.
        if (configurations != null && containsName) {
            nameEditText.setError(context.getString(R.string.profile_exists));
            valid = false;
        } else {
            if (name.isEmpty()) {
                nameEditText.setError(getString(R.string.profile_name_error));
                valid = false;
            } else {
                nameEditText.setError(null);
            }
        }
        return valid;
    }


    public boolean validateEmail(EditText email) {
        boolean valid;
        // The whole text must match the platform EMAIL_ADDRESS pattern.
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            valid = true;
            email.setError(null);
            email.setHint(getString(R.string.email_ok));
        } else {
            valid = false;
            email.setError(getString(R.string.email_error));
        }
        return valid;
    }

    public boolean validateEmail(EditText parentEmail, EditText childEmail) {
        boolean valid;
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(parentEmail.getText().toString()).matches()) {

            // The comparison is exact string equality, so addresses that differ only in letter
            // case pass, and the child address itself is not validated.
            if (parentEmail.getText().toString().equals(childEmail.getText().toString())) {
                parentEmail.setError(getString(R.string.email_same));
                valid = false;
            } else {
                valid = true;
                parentEmail.setError(null);
                parentEmail.setHint(getString(R.string.email_ok));
            }
        } else {
            valid = false;
            parentEmail.setError(getString(R.string.email_error));
        }
        return valid;
    }

    public boolean validateNumber(PhoneEditText phoneEditText) {
        String userNumber = phoneEditText.getPhoneNumber();
        boolean valid;
        // The value from PhoneEditText is checked by parseUserInputPhoneNumber, which also turns a
        // null value into null, so that case is reported as invalid.
        String number = parseUserInputPhoneNumber(userNumber);
        if (number != null) {
            valid = true;
            phoneEditText.setError(null);
            phoneEditText.setHint(R.string.number_ok);
        } else {
            valid = false;
            phoneEditText.setError(getString(R.string.number_error));
        }
        return valid;
    }

    public boolean validateNumber(PhoneEditText parentPhoneNumber, PhoneEditText childPhoneNumber) {
        String userNumber = parentPhoneNumber.getPhoneNumber();
        boolean valid;
        String number = parseUserInputPhoneNumber(userNumber);
        if (number != null) {
            // Compares the raw getPhoneNumber values, not the space-stripped number produced by
            // the check above.
            if (parentPhoneNumber.getPhoneNumber().equals(childPhoneNumber.getPhoneNumber())) {
                parentPhoneNumber.setError(getString(R.string.number_same));
                valid = false;
            } else {
                valid = true;
                parentPhoneNumber.setError(null);
                parentPhoneNumber.setHint(R.string.number_ok);
            }
        } else {
            valid = false;
            parentPhoneNumber.setError(getString(R.string.number_error));
        }
        return valid;
    }

    public void addMaxLengthCap(final EditText editText) {
        // setFilters replaces any filters already on the field, so the 20-character cap is the
        // only one left.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before the edit, so if it already holds 20 characters, the next
                // keystroke will be rejected by the filter, and the hint is switched to the limit
                // notice.
                if (s.length() >= MAX_LENGTH) {
                    editText.setHint(getString(R.string.max_char_info));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: deleting one character from a full field leaves 19, which is below the
                // cap, so the notice is cleared.
                if (s.length() < MAX_LENGTH) {
                    editText.setHint(null);
                }
            }
        });
    }
}
