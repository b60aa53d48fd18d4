package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.mytrips;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** The signed-in user's trips. */
public class MytripListActivity extends BaseActivity {
}
