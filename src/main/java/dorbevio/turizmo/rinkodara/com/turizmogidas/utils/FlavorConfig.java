/*
 * Returns this flavor's audio layout resource and audio player screen class for callers to inflate
 * or start.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.utils;

import dorbevio.turizmo.rinkodara.com.turizmogidas.R;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.AudioHardwareActivity;

/** What differs between the app's flavors. */
public class FlavorConfig {

	public static int getAudioApiView() {
		return R.layout.audio_api;
	}

	public static Class<?> getAudioHardwareActivity() {
		return AudioHardwareActivity.class;
	}
}
