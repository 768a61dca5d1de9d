package pl.fenvitix.data.utils;

import android.content.Context;

import pl.fenvitix.data.managers.ConfigurationManager;

/**
 * SMS blocking, exposed by DataComponent; it holds the configuration the blocking rules come from.
 */
public class SmsBlock {
    private final ConfigurationManager configurationManager;
    private final Context context;

    public SmsBlock(ConfigurationManager configurationManager, Context context) {
        this.configurationManager = configurationManager;
        this.context = context;
    }
}
