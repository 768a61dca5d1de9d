/*
 * Keeps a map from package name to ViewParser, together with a context, and looks up the parser
 * for a given package.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;

import java.util.Map;

import pl.fenvitix.safemob.parsers.ViewParser;

/**
 * Hands an accessibility event's package to the ViewParser registered for it. A new one is made
 * for each SafemobService; the parser map is shared.
 */
public class AccessibilityManager {

    public Map<String, ViewParser> parsers;
    public Context context;

    public AccessibilityManager(Map<String, ViewParser> parsers, Context context) {
        // The map is stored by reference, not copied, so entries added to it later are also seen
        // by getParser.
        this.parsers = parsers;
        this.context = context;
    }

    /**
     * The parser for this package, or null when it has none.
     */
    public ViewParser getParser(String packageName) {
        // The lookup uses the exact package name, so a package with no entry gives null.
        return parsers.get(packageName);
    }
}
