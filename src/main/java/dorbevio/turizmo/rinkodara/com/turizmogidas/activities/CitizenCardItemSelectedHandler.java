/*
 * The handler is built with the activity and the tapped item; handle() reads the shared App.user
 * to decide what the item opens.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.content.Intent;
import android.view.MenuItem;

import dorbevio.turizmo.rinkodara.com.turizmogidas.App;
import dorbevio.turizmo.rinkodara.com.turizmogidas.fragment_dialogs.SocialRegisterDialogFragment;

/** The citizen card item: the register dialog first when nobody is logged in, else the card. */
public class CitizenCardItemSelectedHandler {
	private final HomeActivity activity;
	private final MenuItem item;

	public CitizenCardItemSelectedHandler(HomeActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}

	public void handle() {
		if (!App.user.isLoggedIn()) {
			// The tag lets the dialog be found again later. On sign-in the dialog casts the
			// hosting activity to OnLoggedInListener.
			new SocialRegisterDialogFragment().show(activity.getSupportFragmentManager(), "SocialRegisterDialogFragment");
		} else {
			Intent intent = new Intent(activity, CitizenCardActivity.class);
			// The menu item's title is passed on as the card screen's title.
			intent.putExtra("title", item.getTitle());
			activity.startActivity(intent);
		}
	}
}
