package pl.fenvitix.safemob.services;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.AccessibilityEventCopy;
import pl.fenvitix.safemob.events.ParseViewEvent;
import pl.fenvitix.safemob.events.PressBackEvent;
import timber.log.Timber;

/**
 * The accessibility service the user turns on in the permission wizard. It decides nothing
 * itself: a window coming to the front goes out as AccessibilityEventCopy (SafemobService checks
 * the app), and the window's node tree as ParseViewEvent (SafemobService hands it to the parser
 * for the package). A parser that leaves a window (a blocked page, the uninstall dialog) posts
 * PressBackEvent, and the back action is performed here.
 */
public class MonitorService extends AccessibilityService {

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getAppComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getPackageName() == null) {
            return;
        }
        int type = event.getEventType();
        if (type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            EventBus.getDefault().post(new AccessibilityEventCopy(event));
        }
        if (type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || type == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            EventBus.getDefault().post(new ParseViewEvent(event.getPackageName().toString(), this, getRootInActiveWindow()));
        }
    }

    @Subscribe
    public void onEvent(PressBackEvent event) {
        Timber.d("Back pressed in %s", event.getPackageName());
        performGlobalAction(GLOBAL_ACTION_BACK);
    }

    @Override
    public void onInterrupt() {
    }
}
