/*
 * Starts with an empty route list and shows each route's title once setDataList supplies routes.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.RouteModel;

public class HomeRouteListAdapter extends TextRowAdapter<RouteModel> {

	public HomeRouteListAdapter(Context context) {
		super(context, new ArrayList<>());
	}

	public void setDataList(List<RouteModel> list) {
		// Keeps the given list object rather than a copy, then redraws every row.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	protected String text(RouteModel route) {
		return route.title;
	}
}
