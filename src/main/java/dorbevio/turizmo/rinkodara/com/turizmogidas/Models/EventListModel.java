/*
 * A mutable list of events that callers fill through getList and then put into date order.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.Models;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventListModel {
	private final List<EventModel> list = new ArrayList<>();

	public List<EventModel> getList() {
		return list;
	}

	/** Earliest first. */
	public void sortByDate() {
		// The sort works in place and is stable, so events with equal dates keep their order.
		list.sort(Comparator.comparing(event -> event.date));
	}
}
