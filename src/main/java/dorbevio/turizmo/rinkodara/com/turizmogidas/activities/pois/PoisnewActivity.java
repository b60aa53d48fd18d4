package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois;

import android.content.Context;
import android.content.Intent;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** The list of points of interest of one main category. */
public class PoisnewActivity extends BaseActivity {

	public static Intent newInstanceByMainCat(Context context, String mainCat) {
		return new Intent(context, PoisnewActivity.class).putExtra("mainCat", mainCat);
	}
}
