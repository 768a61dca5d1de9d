package pl.fenvitix.data.utils;

/**
 * Constants shared by the data layer.
 */
public class Const {
    /**
     * Seconds a temporary grant stays after the instant stored for it. The stored instant is
     * already the end of the grant (now + 2 min, + 10 s or + the granted minutes), so nothing is
     * added.
     */
    public static final long MAX_TEMP_APP = 0;
}
