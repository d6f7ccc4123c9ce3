/*
 * Wraps one named SharedPreferences file with typed getters and setters. Every put builds an
 * editor, sets one key and hands it to the private apply helper, so each call writes a single
 * value; the getters return the given default when the key is absent.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    private SharedPreferences mPreferences;
    private Context context;


    public SharePreferenceUtils(Context context, String prefName) {

        this.context = context;
        // Opens the file in MODE_MULTI_PROCESS, the mode for reading values written from another
        // process.
        this.mPreferences = context.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS);
    }

    private String isExists() {


        return context.getFilesDir().toString();


    }

    public Boolean contains(String key) {
        return mPreferences.contains(key);
    }

    //String====================================================
    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String str) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putString(key, str);
        apply(edit);
    }

    //int=========================================================
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putInt(key, value);
        apply(edit);
    }

    //context==========================================================
    public Context getContext() {
        return context;
    }

    //long========================================================
    public Long getLong(String key, Long defValue) {
        // defValue is unboxed to a primitive long, so passing null throws NullPointerException
        // even when the key exists.
        return mPreferences.getLong(key, defValue);
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putLong(key, value);
        apply(edit);
    }

    //boolean====================================================
    public boolean getBoolean(String key, Boolean defValue) {
        // As with getLong, a null defValue throws NullPointerException when it is unboxed.
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putBoolean(key, value);
        apply(edit);
    }

    private void apply(SharedPreferences.Editor editor) {

        // commit writes the edit synchronously and returns only after it is stored, so a value put
        // here is already saved when the put method returns.
        editor.commit();
        editor.apply();
    }
}
