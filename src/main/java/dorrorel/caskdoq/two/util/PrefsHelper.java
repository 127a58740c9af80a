package dorrorel.caskdoq.two.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Int values kept in the shared preferences of the given name. */
public class PrefsHelper {
    private final SharedPreferences prefs;

    public PrefsHelper(Context context, String name) {
        // MODE_PRIVATE means only this app reads the file; each name is its own file.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but reads through these prefs see the new value
        // at once.
        prefs.edit().putInt(key, value).apply();
    }
}
