/*
 * Holds one static Application shared by all subclasses and each instance's preferences.
 */
package sp;

import android.app.Application;
import android.content.SharedPreferences;

public abstract class BaseSharedPrefs {
    public static Application application;
    public SharedPreferences prefs;
}
