/*
 * newInstance stores the title and text in the arguments bundle, so they survive when the system
 * re-creates the fragment. The OK callback is held only in a field and set separately, so a
 * re-created dialog has none.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.fragment_dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** A message with a title and an OK button, which calls the OK callback. */
public class InformationDialog extends DialogFragment {
	private Runnable okCallback;

	public static InformationDialog newInstance(String title, String text) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("text", text);
		InformationDialog dialog = new InformationDialog();
		dialog.setArguments(args);
		return dialog;
	}

	public void setOkCallback(Runnable okCallback) {
		this.okCallback = okCallback;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
			.setTitle(getArguments().getString("title"))
			.setMessage(getArguments().getString("text"))
			.setPositiveButton(android.R.string.ok, (d, which) -> {
				// With no callback set, OK just closes the dialog.
				if (okCallback != null) okCallback.run();
			})
			.create();
	}
}
