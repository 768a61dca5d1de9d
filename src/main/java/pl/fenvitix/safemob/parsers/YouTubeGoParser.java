package pl.fenvitix.safemob.parsers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.ParseViewEvent;
import pl.fenvitix.safemob.models.ApplicationDetail;

/**
 * Posts the title of the video on screen as an ApplicationDetail.
 */
public class YouTubeGoParser implements ViewParser {

    @Inject
    public EventBus eventBus;

    public YouTubeGoParser() {
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void parse(ParseViewEvent event) {
        String packageName = event.getPackageName();
        String title = ViewParser.readText(event.getAccessibilityNodeInfo(), packageName + ":id/title");
        if (title != null) {
            eventBus.post(new ApplicationDetail(packageName, "title", null, title));
        }
    }
}
