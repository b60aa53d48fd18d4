package dorbevio.turizmo.rinkodara.com.turizmogidas.Models;

public class RouteModel {
	public final int id;
	public final String title;
	public final int serverOrder;
	/** The user that an individual route belongs to; null for a public route. */
	public final String userId;

	public RouteModel(int id, String title, int serverOrder, String userId) {
		this.id = id;
		this.title = title;
		this.serverOrder = serverOrder;
		this.userId = userId;
	}
}
