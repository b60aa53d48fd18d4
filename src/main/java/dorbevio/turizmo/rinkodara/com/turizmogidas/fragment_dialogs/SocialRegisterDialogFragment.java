/*
 * OK starts SocialSignIn. Once it succeeds, the id is stored in the shared App.user, and then the
 * host activity is told.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.fragment_dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import dorbevio.turizmo.rinkodara.com.turizmogidas.App;
import dorbevio.turizmo.rinkodara.com.turizmogidas.R;
import signin.SocialSignIn;

/** Asks the user to sign in; once signed in, the activity hears of it through onLoggedIn. */
public class SocialRegisterDialogFragment extends DialogFragment {

	public interface OnLoggedInListener {
		void onLoggedIn();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(requireActivity())
			.setMessage(R.string.register_text)
			.setPositiveButton(R.string.sign_in, (d, which) -> {
				// The cast happens at click time and needs the host activity to implement
				// OnLoggedInListener; otherwise it throws ClassCastException.
				OnLoggedInListener listener = (OnLoggedInListener) requireActivity();
				// The listener is taken before the asynchronous call, so requireActivity is not
				// called again once the result arrives.
				SocialSignIn.signIn().addOnSuccessListener(userId -> {
					// login runs before onLoggedIn, so the listener already sees the user as
					// logged in.
					App.user.login(userId);
					listener.onLoggedIn();
				});
			})
			.create();
	}
}
