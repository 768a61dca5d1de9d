package pl.fenvitix.safemob.parsers;

/**
 * Remote view id of one app version, from the "PARSER_INFO_REMOTE" preference. An appVersion of
 * "*" stands for every version.
 */
public class ParserInfo {
    private String appPackage;
    private String appVersion;
    private String idForValue;

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getIdForValue() {
        return idForValue;
    }
}
