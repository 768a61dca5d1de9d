package pl.fenvitix.safemob.parsers;

import pl.fenvitix.safemob.App;

public class BraveBrowserParser extends BrowserAbstractParser {

    public BraveBrowserParser() {
        super("com.brave.browser:id/url_bar");
        App.getInstance().getAppComponent().inject(this);
    }
}
