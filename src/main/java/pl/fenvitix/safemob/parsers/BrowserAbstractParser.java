package pl.fenvitix.safemob.parsers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.events.ParseViewEvent;
import pl.fenvitix.safemob.events.PressBackEvent;

import timber.log.Timber;

/**
 * Reads the address bar of a browser. While web protection is on, a site whose host is among
 * the profile's protected web categories is left (PressBackEvent) and the website block screen
 * opens over it.
 */
public abstract class BrowserAbstractParser implements ViewParser {

    @Inject
    public EventBus eventBus;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public ConfigurationManager configurationManager;

    /**
     * The address bar's view id when ParserInfo names none for the installed version.
     */
    private final String urlBarId;

    protected BrowserAbstractParser(String urlBarId) {
        this.urlBarId = urlBarId;
    }

    @Override
    public void parse(ParseViewEvent event) {
        if (!configurationManager.isWWWProtectionActive()) {
            return;
        }
        String packageName = event.getPackageName();
        String url = ViewParser.readText(event.getAccessibilityNodeInfo(),
                ViewParser.viewId(configurationManager, packageName, urlBarId));
        if (url == null) {
            return;
        }
        String host = Uri.parse(url.contains("://") ? url : "http://" + url).getHost();
        if (configurationManager.checkBlockCategory(host)) {
            Timber.d("blocked site %s in %s", url, packageName);
            eventBus.post(new PressBackEvent(packageName, url));
            Intent intent = new Intent(App.getInstance(), BlockingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(BlockingActivity.TYPE, BlockingActivity.WEB);
            intent.putExtra(BlockingActivity.MESSAGE_KEY, url);
            intent.putExtra(BlockingActivity.PACKAGE_KEY, packageName);
            App.getInstance().startActivity(intent);
        }
    }
}
