package pl.fenvitix.safemob.parsers;

import pl.fenvitix.safemob.App;

public class DefaultBrowserParser extends BrowserAbstractParser {

    public DefaultBrowserParser() {
        super("com.android.browser:id/url");
        App.getInstance().getAppComponent().inject(this);
    }
}
