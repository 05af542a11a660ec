/*
 * Singleton wrapper over one SharedPreferences file that holds boolean and string values.
 * Whichever method runs first opens the file lazily. That first call's name and mode decide the
 * file for all later calls, whatever names they pass. Strings are stored and read under
 * HashUtils.hash of the key, booleans under the plain key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SharedPrefsHelper {
    public static SharedPrefsHelper instance;
    public SharedPreferences preferences;

    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    public void putBoolean2(Context context, String name, int mode, String key, boolean flag) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(name, mode);
        }
        // apply writes to disk asynchronously, while reads see the new value at once.
        this.preferences.edit().putBoolean(key, flag).apply();
    }

    public void putEncryptedString(Context context, String name, int mode, String key, String value) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        putEncryptedStringWithFlag(context, name, mode, key, value, false);
    }

    public String getString(Context context, String name, int mode, String key, String defaultValue) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(name, mode);
        }
        // Checked only after the file is opened, so even a call rejected here fixes which file is
        // used; an empty name or key yields null.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            return null;
        }
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(name, mode);
        }
        String hashedKey = HashUtils.hash(key);
        String string = this.preferences.getString(hashedKey, defaultValue);
        // An empty stored or default value comes back as null, as does a missing key with a null
        // default.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return string;
    }

    public boolean getBoolean(Context context, String name, int mode, String key, boolean defaultValue) {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(name, mode);
        }
        // Reads the plain key, matching putBoolean2, not the hashed keys used for strings.
        return this.preferences.getBoolean(key, defaultValue);
    }

    public void putEncryptedStringWithFlag(Context context, String name, int mode, String key, String value, boolean flag) throws NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, UnsupportedEncodingException, InvalidKeyException {
        if (this.preferences == null) {
            this.preferences = context.getSharedPreferences(name, mode);
        }
        String hashedKey = HashUtils.hash(key);
        // The value is stored as given; only the key goes through HashUtils.hash.
        this.preferences.edit().putString(hashedKey, value).apply();
    }
}
