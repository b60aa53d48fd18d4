package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.arLocationMarkers;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** The augmented reality camera view. */
public class ARLocationMarkersActivity extends BaseActivity {
}
