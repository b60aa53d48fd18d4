package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.settings;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** The choice of the app's language. */
public class LanguageSelectActivity extends BaseActivity {
}
