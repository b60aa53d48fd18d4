package dorbevio.turizmo.rinkodara.com.turizmogidas.fragments;

import android.os.Bundle;
import android.widget.TextView;

import dorbevio.turizmo.rinkodara.com.turizmogidas.R;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.BaseActivity;

/** Tells a user who is not logged in to log in to see the individual routes. */
public class LoginToViewIndividualRoutesActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.login_to_view_individual_routes);
		setContentView(text);
	}
}
