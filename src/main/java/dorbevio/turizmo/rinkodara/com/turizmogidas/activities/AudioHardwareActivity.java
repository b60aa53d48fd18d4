package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

/** The audio player. */
public class AudioHardwareActivity extends BaseActivity {
}
