package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

/** The citizen card. */
public class CitizenCardActivity extends BaseActivity {
}
