/*
 * Holds a news item's title, the only text its home row shows.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.Models;

public class NewsModel {
	public final String title;

	public NewsModel(String title) {
		this.title = title;
	}
}
