package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.events;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** The list of all events. */
public class EventListActivity extends BaseActivity {
}
