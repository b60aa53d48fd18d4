package dorbevio.turizmo.rinkodara.com.turizmogidas.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesManager {
	private final SharedPreferences prefs;

	private PreferencesManager(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static PreferencesManager getInstance(Context context) {
		return new PreferencesManager(context);
	}

	/** The stored string; when none is stored, null if nullIfMissing, else the key itself. */
	public String getPrefValue(String key, boolean nullIfMissing) {
		return prefs.getString(key, nullIfMissing ? null : key);
	}
}
