package pl.fenvitix.safemob.parsers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.function.Predicate;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.ParseViewEvent;

import timber.log.Timber;

/**
 * Reads the window of one app (AppModule.provideParsers keys the parsers by package name) and
 * acts on what it finds there. The static helpers are shared by all parsers.
 */
public interface ViewParser {

    void parse(ParseViewEvent event);

    /**
     * The first node of the tree, depth first, that passes the test, or null.
     */
    static AccessibilityNodeInfo find(AccessibilityNodeInfo node, Predicate<AccessibilityNodeInfo> test) {
        if (node == null) {
            return null;
        }
        if (test.test(node)) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = find(node.getChild(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The text of the view with this full id ("package:id/name"), or null when none has text.
     */
    static String readText(AccessibilityNodeInfo root, String viewId) {
        AccessibilityNodeInfo node = find(root, n -> viewId.equals(n.getViewIdResourceName()) && n.getText() != null);
        return node != null ? node.getText().toString() : null;
    }

    /**
     * The view id ParserInfo gives for the installed version of the app, else the default one.
     */
    static String viewId(ConfigurationManager configurationManager, String packageName, String defaultId) {
        String version = null;
        try {
            version = App.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d("no version of %s", packageName);
        }
        String viewId = configurationManager.getViewIdForParserInfo(packageName, version);
        return "ERROR".equals(viewId) ? defaultId : viewId;
    }

    /**
     * True when the window shows this app's name or package name.
     */
    static boolean showsThisApp(AccessibilityNodeInfo root) {
        Context context = App.getInstance();
        String appName = context.getString(R.string.app_name);
        return find(root, n -> n.getText() != null && (n.getText().toString().contains(appName)
                || n.getText().toString().contains(context.getPackageName()))) != null;
    }

    static void goHome() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(home);
    }
}
