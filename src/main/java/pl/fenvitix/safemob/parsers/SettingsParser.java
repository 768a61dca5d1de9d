package pl.fenvitix.safemob.parsers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.ParseViewEvent;
import pl.fenvitix.safemob.events.SettingsApp;

/**
 * A settings screen showing this app (its name or package) could take the protection away, so
 * it posts SettingsApp and sends the user to the home screen.
 */
public class SettingsParser implements ViewParser {

    @Inject
    public EventBus eventBus;

    public SettingsParser() {
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void parse(ParseViewEvent event) {
        if (ViewParser.showsThisApp(event.getAccessibilityNodeInfo())) {
            eventBus.post(new SettingsApp());
            ViewParser.goHome();
        }
    }
}
