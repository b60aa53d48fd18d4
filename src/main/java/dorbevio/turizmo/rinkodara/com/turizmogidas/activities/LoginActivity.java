package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.os.Bundle;

import dorbevio.turizmo.rinkodara.com.turizmogidas.App;

/** Signing out: started with the "logout" extra true, it logs the user out and closes. */
public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("logout", false)) {
			App.user.logout();
			finish();
		}
	}
}
