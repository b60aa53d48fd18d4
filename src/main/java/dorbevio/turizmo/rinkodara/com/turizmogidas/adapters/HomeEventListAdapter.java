/*
 * Shows each event as its title, with its date below in the device's short date format.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.adapters;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.List;

import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.EventModel;

public class HomeEventListAdapter extends TextRowAdapter<EventModel> {

	public HomeEventListAdapter(Context context, List<EventModel> list) {
		super(context, list);
	}

	@Override
	protected String text(EventModel event) {
		// The newline keeps the title on the first line, which is the only part the home test
		// compares.
		return event.title + "\n" + DateFormat.getDateFormat(context).format(event.date);
	}
}
