/*
 * Reads, writes and wipes string entries in one named private SharedPreferences file. Each method
 * looks the file up by prefsName on its Context when it is called, so no handle is kept. Writes go
 * through apply(), which updates memory at once and saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Map;

public class PreferenceStore {
	public final Context context;
	public final String prefsName;

	public PreferenceStore(@NonNull Context context, String prefsName) {
		this.context = context;
		this.prefsName = prefsName;
	}

	public Map<String, String> getAll() {
		return (Map<String, String>) context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll();
	}

	public void putAll(@NonNull Map<String, String> map) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.apply();
	}

	public void clear() {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.apply();
	}
}
