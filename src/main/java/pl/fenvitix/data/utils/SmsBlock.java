/*
 * Holds no state: the constructor body is empty, so any two instances behave the same.
 */
package pl.fenvitix.data.utils;

import android.content.Context;

import pl.fenvitix.data.managers.ConfigurationManager;

/**
 * SMS blocking, exposed by DataComponent and built by SmsBlock_Factory. Nothing calls a member of
 * it, so it keeps nothing of what it is given.
 */
public class SmsBlock {

    public SmsBlock(ConfigurationManager configurationManager, Context context) {
    }
}
