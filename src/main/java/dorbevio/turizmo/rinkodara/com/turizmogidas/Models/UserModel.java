/*
 * Tracks the sign-in state: a user counts as logged in exactly while an id is stored.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.Models;

public class UserModel {
	private String id;

	public boolean isLoggedIn() {
		return id != null;
	}

	public String getId() {
		return id;
	}

	public void login(String id) {
		this.id = id;
	}

	public void logout() {
		id = null;
	}
}
