/*
 * Holds string keys in commented blocks; in most blocks a bare key comes first, followed by keys
 * containing _button_ and, in some blocks, _akcja_. Every key except TYPE_TEXT has a value equal
 * to its constant name in lower case, for example P_KOD_BUTTON_DALEJ and p_kod_button_dalej.
 */
package pl.fenvitix;

/**
 * Interface fields are implicitly public static final compile-time constants, so callers inline
 * these values and must be recompiled if one changes.
 */
public interface AnalyticsConst {

    /**
     * Lacks the p_ prefix, and its value is not its lowercased name.
     */
    String TYPE_TEXT = "text";

    /* Start */

    //ekran
    String P_START                      = "p_start";
    //clicks
    String P_START_BUTTON_START         = "p_start_button_start";

    /* Uprawnienia */

    //ekran
    String P_UPRAWNIENIA                        = "p_uprawnienia";
    //clicks
    String P_UPRAWNIENIA_BUTTON_UPRAWNIENIA     = "p_uprawnienia_button_uprawnienia";
    String P_UPRAWNIENIA_BUTTON_ADMIN           = "p_uprawnienia_button_admin";
    String P_UPRAWNIENIA_BUTTON_ULATWIENIA      = "p_uprawnienia_button_ulatwienia";
    String P_UPRAWNIENIA_BUTTON_DALEJ           = "p_uprawnienia_button_dalej";

    String P_UPRAWNIENIA_PONOWNIE               = "p_uprawnienia_ponownie";

    /* Ustaw pin */

    //ekran
    String P_USTAW_PIN                  = "p_ustaw_pin";
    //clicks
    String P_USTAW_PIN_BUTTON_USTAW_PIN = "p_ustaw_pin_button_ustaw_pin";

    /* Podaj kod */

    //ekran
    String P_KOD                    = "p_kod";
    //clicks
    String P_KOD_BUTTON_DALEJ       = "p_kod_button_dalej";
    //action
    String P_KOD_AKCJA_TOKEN_OK     = "p_kod_akcja_token_ok";
    String P_KOD_AKCJA_TOKEN_NOK    = "p_kod_akcja_token_nok";

    /* Profil */

    //ekran
    String P_PROFIL                   = "p_profil";
    //clicks
    String P_PROFIL_BUTTON_ZAPISZ     = "p_profil_button_zapisz";

    /* Wlacz ochrone */

    //ekran
    String P_WLACZ_OCHRONE                   = "p_wlacz_ochrone";
    //clicks
    String P_WLACZ_OCHRONE_BUTTON_WLACZ      = "p_wlacz_ochrone_button_wlacz";
    String P_WLACZ_OCHRONE_BUTTON_WYLACZ     = "p_wlacz_ochrone_button_wylacz";
    //action
    String P_WLACZ_OCHRONE_AKCJA_WLACZONA    = "p_wlacz_ochrone_akcja_wlaczona";
    String P_WLACZ_OCHRONE_AKCJA_NIEWLACZONA = "p_wlacz_ochrone_akcja_niewlaczona";

    /* Podaj pin */

    //ekran
    String P_PODAJ_PIN                = "p_podaj_pin";
    //clicks
    String P_PODAJ_PIN_BUTTON_ODBLOKUJ= "p_podaj_pin_button_odblokuj";

    /* Battery optimization */

    String P_BATTERY_SHOW = "p_battery_show";
    /**
     * The battery and autostart blocks use _show and _click endings instead of the _button_
     * pattern.
     */
    String P_BATTERY_CLICK = "p_battery_click";

    /* Autostart optimization */

    String P_AUTOSTART_SHOW = "p_autostart_show";
    String P_AUTOSTART_CLICK = "p_autostart_click";
}
