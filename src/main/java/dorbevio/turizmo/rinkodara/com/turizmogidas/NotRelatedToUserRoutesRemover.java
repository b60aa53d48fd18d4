package dorbevio.turizmo.rinkodara.com.turizmogidas;

import java.util.List;

import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.RouteModel;

public class NotRelatedToUserRoutesRemover {

	/**
	 * Removes, in place, the individual routes of other users (all of them when nobody is
	 * logged in), and the public routes too when onlyUserRoutes is true.
	 */
	public void remove(List<RouteModel> routes, boolean onlyUserRoutes) {
		String userId = App.user.getId();
		routes.removeIf(route -> route.userId == null ? onlyUserRoutes : !route.userId.equals(userId));
	}
}
