/*
 * Runs the remover on three routes (a public one, the user's own and another user's), both logged
 * out and logged in as "me", with and without onlyUserRoutes.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas;

import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.RouteModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NotRelatedToUserRoutesRemoverTest {

	/**
	 * Builds a fresh list on each call, since remove edits the list in place, and returns the kept
	 * titles joined by spaces.
	 */
	private static String kept(boolean onlyUserRoutes) {
		List<RouteModel> routes = new ArrayList<>();
		routes.add(new RouteModel(1, "public", 1, null));
		routes.add(new RouteModel(2, "mine", 2, "me"));
		routes.add(new RouteModel(3, "other", 3, "someone else"));
		new NotRelatedToUserRoutesRemover().remove(routes, onlyUserRoutes);
		StringBuilder titles = new StringBuilder();
		for (RouteModel route : routes) titles.append(route.title).append(' ');
		return titles.toString().trim();
	}

	@Test
	public void keepsPublicRoutesAndTheUsersOwn() {
		App.user.logout();
		assertEquals("public", kept(false));
		// Logged out with onlyUserRoutes, nothing is left, so the trimmed result is empty.
		assertEquals("", kept(true));
		App.user.login("me");
		assertEquals("public mine", kept(false));
		assertEquals("mine", kept(true));
		// App.user is static, so logging out here keeps the sign-in from leaking into other tests.
		App.user.logout();
	}
}
