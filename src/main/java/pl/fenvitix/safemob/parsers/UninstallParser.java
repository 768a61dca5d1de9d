package pl.fenvitix.safemob.parsers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.ParseViewEvent;
import pl.fenvitix.safemob.events.PressBackEvent;

/**
 * The system uninstall dialog showing this app (its name or package) is left: it posts
 * PressBackEvent and sends the user to the home screen.
 */
public class UninstallParser implements ViewParser {

    @Inject
    public EventBus eventBus;

    public UninstallParser() {
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void parse(ParseViewEvent event) {
        if (ViewParser.showsThisApp(event.getAccessibilityNodeInfo())) {
            eventBus.post(new PressBackEvent(event.getPackageName()));
            ViewParser.goHome();
        }
    }
}
