/*
 * Feeds POI types to TextRowAdapter; each row's name is looked up among the string resources when
 * the row is bound.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.adapters;

import android.content.Context;

import java.util.List;

import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.Models.TypeModel;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.PoisnewActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.adapters.TextRowAdapter;

/** A row per POI type, named as its poi_<type> drawer item; a tap opens that category. */
public class HomeTypeListAdapter extends TextRowAdapter<TypeModel> {

	public HomeTypeListAdapter(List<TypeModel> list, Context context) {
		super(context, list);
	}

	@Override
	protected String text(TypeModel model) {
		// Resolves the string named poi_ plus the type, for example poi_feeding. getIdentifier
		// returns 0 for an unknown name, and getString then throws Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier("poi_" + model.type, "string", context.getPackageName()));
	}

	@Override
	protected void onClick(TypeModel model) {
		// The raw type, for example feeding, becomes the mainCat extra.
		context.startActivity(PoisnewActivity.newInstanceByMainCat(context, model.type));
	}
}
