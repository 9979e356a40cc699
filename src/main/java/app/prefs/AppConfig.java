package app.prefs;

import android.content.SharedPreferences;

public class AppConfig {

    // The "MyPrefs" preferences, set by each screen before it reads or writes them.
    public static SharedPreferences preferences;

}
