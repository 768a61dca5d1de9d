package com.calmean.phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.configuration.Contact;
import pl.fenvitix.data.models.configuration.ContactControl;
import pl.fenvitix.safemob.App;

/** A ringing call checked against the parent's numbers and the contact rules. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStatReceiverTest {

    private static Contact contact(String number, String accessType) {
        return new Gson().fromJson("{\"value\":\"" + number + "\",\"accessType\":\"" + accessType + "\"}", Contact.class);
    }

    @Test
    public void callsAreCheckedAgainstTheAllowedNumbers() {
        App app = App.getInstance();
        ConfigurationManager configurationManager = app.configurationManager;
        configurationManager.setIsProtected(true);
        configurationManager.setPrimaryMsisdn("+48 600 999 888", "Mama");
        ContactControl contacts = configurationManager.getConfiguration().getProfile().getContactControl();
        contacts.setContact(Arrays.asList(contact("600100200", "1"), contact("600300400", "0")));
        contacts.setAccessTypeInBlocked(true);
        contacts.setAccessTypeInExternal(true);

        PhoneStatReceiver receiver = new PhoneStatReceiver();
        receiver.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "600300400"));
        assertSame(configurationManager, receiver.configurationManager);

        assertTrue(receiver.isAllowed("600999888"));
        assertTrue(receiver.isAllowed("+48 600 100 200"));
        assertFalse(receiver.isAllowed("600300400"));
        assertFalse(receiver.isAllowed("700000000"));

        contacts.setAccessTypeInBlocked(false);
        contacts.setAccessTypeInExternal(false);
        assertTrue(receiver.isAllowed("600300400"));
        assertTrue(receiver.isAllowed("700000000"));
    }
}
