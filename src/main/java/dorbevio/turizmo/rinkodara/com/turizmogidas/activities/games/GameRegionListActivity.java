/*
 * Declares the game regions screen together with the factory that builds the intent to start it.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.games;

import android.content.Context;
import android.content.Intent;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** The game's regions. */
public class GameRegionListActivity extends BaseActivity {

	/**
	 * The two flags travel as the boolean extras "first" and "second".
	 */
	public static Intent newInstance(Context context, boolean first, boolean second) {
		return new Intent(context, GameRegionListActivity.class).putExtra("first", first).putExtra("second", second);
	}
}
