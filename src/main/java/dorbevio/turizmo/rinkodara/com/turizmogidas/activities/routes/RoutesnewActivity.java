package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.routes;

import android.content.Context;
import android.content.Intent;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** The list of routes. */
public class RoutesnewActivity extends BaseActivity {

	public static Intent newInstance(Context context) {
		return new Intent(context, RoutesnewActivity.class);
	}

	/** The same list with the signed-in user's individual routes. */
	public static Intent newIndividualRoutesInstance(Context context) {
		return newInstance(context).putExtra("individualRoutes", true);
	}
}
