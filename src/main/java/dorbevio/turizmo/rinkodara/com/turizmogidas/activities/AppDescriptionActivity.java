package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.os.Bundle;
import android.widget.TextView;

import dorbevio.turizmo.rinkodara.com.turizmogidas.utils.PreferencesManager;

/** Shows the APP_DESCRIPTION setting under the title that the menu item passes on. */
public class AppDescriptionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getCharSequenceExtra("title"));

		TextView text = new TextView(this);
		text.setText(PreferencesManager.getInstance(this).getPrefValue("APP_DESCRIPTION", true));
		setContentView(text);
	}
}
