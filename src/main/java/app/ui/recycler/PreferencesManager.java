/*
 * A single shared wrapper over the "ComicsPreferenceFile" SharedPreferences, opened by the first
 * getInstance call. The getters return 0 or an empty string for missing keys, and every put writes
 * synchronously with commit.
 */
package app.ui.recycler;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
   public static SharedPreferences prefs;
   public static PreferencesManager instance;

   /**
    * Only the first call's context is used to open the file; later contexts are ignored.
    * getInstance must run before any instance method, because it is what sets the static prefs.
    */
   public static synchronized PreferencesManager getInstance(Context context) {
      if (instance == null) {
         prefs = context.getSharedPreferences(
            "ComicsPreferenceFile", Context.MODE_MULTI_PROCESS);
         instance = new PreferencesManager();
      }
      return instance;
   }

   public int getInt(String key) {
      return prefs.getInt(key, 0);
   }

   public void putInt(String key, int value) {
      prefs.edit().putInt(key, value).commit();
   }

   public String getString(String key) {
      return prefs.getString(key, "");
   }


   public void putString(String key, String value) {
      prefs.edit().putString(key, value).commit();
   }

   public void putBoolean(String key, boolean value) {
      prefs.edit().putBoolean(key, value).commit();
   }
}
