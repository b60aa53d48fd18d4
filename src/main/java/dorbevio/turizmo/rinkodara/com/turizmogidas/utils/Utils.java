/*
 * Small view and hardware helpers: one maps a flag to a visibility, and the others report whether
 * the device has a magnetic field sensor or any camera, with an optional long toast when it lacks
 * one.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Toast;

import dorbevio.turizmo.rinkodara.com.turizmogidas.R;

public class Utils {

	public static int yesOrGone(boolean yes) {
		// GONE rather than INVISIBLE, so a hidden view takes no space.
		return yes ? View.VISIBLE : View.GONE;
	}

	public static boolean checkMagneticfieldSensor(Context context, boolean showMessage) {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return check(context, sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null, R.string.no_magnetic_sensor, showMessage);
	}

	public static boolean checkCameraSensor(Context context, boolean showMessage) {
		// FEATURE_CAMERA_ANY counts any camera, front or back.
		boolean has = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
		return check(context, has, R.string.no_camera, showMessage);
	}

	/**
	 * Returns has unchanged; the toast shows only when the feature is missing and showMessage is
	 * true.
	 */
	private static boolean check(Context context, boolean has, int message, boolean showMessage) {
		if (!has && showMessage) {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
		return has;
	}
}
