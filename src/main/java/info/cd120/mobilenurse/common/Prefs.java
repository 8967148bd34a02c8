/*
 * Static helpers that read and write int, String and boolean values in one SharedPreferences file
 * named after the app's package. Reads return the caller's default when the key is absent. Writes
 * use apply, which updates memory at once and writes to disk in the background without reporting
 * failure.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

  /**
   * Reading a key that was stored with another type throws ClassCastException from
   * SharedPreferences.
   */
  public static int getInt2(Context context, String key, int defValue) {
    SharedPreferences sharedPreferences = getPreferences(context);
    return sharedPreferences.getInt(key, defValue);
  }

  private static SharedPreferences.Editor getEditor(Context context) {
    SharedPreferences preferences = getPreferences(context);
    return preferences.edit();
  }

  public static String getString2(Context context, String key, String defValue) {
    SharedPreferences sharedPreferences = getPreferences(context);
    return sharedPreferences.getString(key, defValue);
  }

  public static boolean getBoolean2(Context context, String key, boolean defValue) {
    SharedPreferences preferences = getPreferences(context);
    return preferences.getBoolean(key, defValue);
  }

  private static SharedPreferences getPreferences(Context context) {
    Context context1 = context;
    // Every helper resolves the file through this method, so a value written by one helper is seen
    // by the matching getter.
    return context.getSharedPreferences(context1.getPackageName(), 0);
  }

  public static void putInt2(Context context, String key, int value) {
    SharedPreferences.Editor edit = getEditor(context);
    // putInt returns the same editor, so apply commits this single change.
    edit.putInt(key, value).apply();
  }

  public static void putString2(Context context, String key, String value) {
    SharedPreferences.Editor edit = getEditor(context);
    edit.putString(key, value).apply();
  }

  public static void putBoolean2(Context context, String key, boolean value) {
    SharedPreferences.Editor edit = getEditor(context);
    edit.putBoolean(key, value).apply();
  }

}
