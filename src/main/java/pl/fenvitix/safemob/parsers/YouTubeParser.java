package pl.fenvitix.safemob.parsers;

import android.content.SharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.ParseViewEvent;
import pl.fenvitix.safemob.models.ApplicationDetail;

/**
 * Posts the title of the video on screen as an ApplicationDetail. ParserInfo may name the title's
 * view id for the installed version.
 */
public class YouTubeParser implements ViewParser {

    @Inject
    public EventBus eventBus;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public ConfigurationManager configurationManager;

    public YouTubeParser() {
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void parse(ParseViewEvent event) {
        String packageName = event.getPackageName();
        String title = ViewParser.readText(event.getAccessibilityNodeInfo(),
                ViewParser.viewId(configurationManager, packageName, packageName + ":id/title"));
        if (title != null) {
            eventBus.post(new ApplicationDetail(packageName, "title", null, title));
        }
    }
}
