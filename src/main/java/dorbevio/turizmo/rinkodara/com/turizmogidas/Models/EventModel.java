/*
 * Pairs an event's title with its date; the home list sorts events by the date and shows both.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.Models;

import java.util.Date;

public class EventModel {
	public final String title;
	public final Date date;

	public EventModel(String title, Date date) {
		this.title = title;
		this.date = date;
	}
}
