package pl.fenvitix.safemob.parsers;

import pl.fenvitix.safemob.App;

public class ChromeParser extends BrowserAbstractParser {

    public ChromeParser() {
        super("com.android.chrome:id/url_bar");
        App.getInstance().getAppComponent().inject(this);
    }
}
