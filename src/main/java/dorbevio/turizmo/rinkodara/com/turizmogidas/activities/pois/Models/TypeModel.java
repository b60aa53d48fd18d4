/*
 * Pairs a POI type name with a selection flag; the factory turns an array of type names into a
 * list.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.Models;

import java.util.ArrayList;
import java.util.List;

public class TypeModel {
	public final String type;
	public final boolean selected;

	public TypeModel(String type, boolean selected) {
		this.type = type;
		this.selected = selected;
	}

	/**
	 * Each string is wrapped in array order with the same flag; an empty array gives an empty
	 * list.
	 */
	public static List<TypeModel> fromStringArray(String[] types, boolean selected) {
		List<TypeModel> list = new ArrayList<>();
		for (String type : types) {
			list.add(new TypeModel(type, selected));
		}
		return list;
	}
}
