/*
 * Static helpers that read and write String, int and boolean values by key in one private
 * SharedPreferences file, taking a Context on each call. Writes use apply, so readers in the same
 * process see a new value at once while the disk write is queued asynchronously. Every method
 * fills the shared prefs field and clears it again before returning.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    /**
     * Null except while one of the methods below is running.
     */
    public static SharedPreferences prefs;

    public static void putString(Context context, String key, String value) {
        // Every method opens the same "MY_PREFS" file in private mode.
        prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
        prefs=null;
    }

    public static String getString(Context context, String key, String defaultString) {
        prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // The default comes back only when the key is absent; a key stored with another type makes
        // getString throw ClassCastException.
        String result = prefs.getString(key, defaultString);
        prefs=null;
        return result;
    }

    public static void putInt(Context context, String key, int value) {
        prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
        prefs=null;
    }

    public static int getInt(Context context, String key, int defaultInt) {
        prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        int result = prefs.getInt(key, defaultInt);
        prefs=null;
        return result;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
        prefs=null;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultBoolean) {
        prefs = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        boolean result = prefs.getBoolean(key, defaultBoolean);
        prefs=null;
        return result;
    }

}
