/*
 * Common base for the app's screens. On creation it logs whether the screen uses GPS, then
 * reapplies the window's status bar and navigation bar colors, which subclasses change by
 * overriding the two color getters. It also offers helpers that lock small screens to portrait and
 * let the window lay out into display cutouts.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Logs are tagged with the concrete subclass's simple name, for example HomeActivity.
	 */
	protected String tag() {
		return getClass().getSimpleName();
	}

	protected boolean usesGPS() {
		return false;
	}

	public int getStatusbarColor() {
		return getWindow().getStatusBarColor();
	}

	public int getNavigationColor() {
		return getWindow().getNavigationBarColor();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(tag(), "BaseActivity.onCreate() usesGPS: " + usesGPS());
		// By default the getters return the window's current colors, so these two calls change
		// nothing unless a subclass overrides them.
		getWindow().setStatusBarColor(getStatusbarColor());
		getWindow().setNavigationBarColor(getNavigationColor());
	}

	protected void forcePortraitModeOnSmallScreens() {
		// A screen under 600dp at its smallest width, such as a 411dp phone, is held in portrait;
		// a screen 600dp or wider keeps its orientation.
		if (getResources().getConfiguration().smallestScreenWidthDp < 600) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	protected void expandThroughCutouts(int mode) {
		// layoutInDisplayCutoutMode exists only from API 28, so on older versions the call does
		// nothing.
		if (android.os.Build.VERSION.SDK_INT >= 28) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.layoutInDisplayCutoutMode = mode;
			getWindow().setAttributes(params);
		}
	}
}
