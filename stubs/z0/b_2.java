// Stand-in for androidx.security's EncryptedSharedPreferences, under the minified name the app's code uses (its key
// store does not run under Robolectric): a(...) opens plain SharedPreferences, which is all the code reads and writes.
package z0;

import android.content.Context;
import android.content.SharedPreferences;

public final class b_2 {
    private final SharedPreferences prefs;

    private b_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static b_2 a(Context context, A0.a_2 masterKey) {
        return new b_2(context.getSharedPreferences("billing_prefs", Context.MODE_PRIVATE));
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
