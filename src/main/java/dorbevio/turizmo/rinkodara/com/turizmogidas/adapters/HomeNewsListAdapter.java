/*
 * Shows each news item as one row holding its title; a tap does nothing, because onClick is not
 * overridden.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.adapters;

import android.content.Context;

import java.util.List;

import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.NewsModel;

public class HomeNewsListAdapter extends TextRowAdapter<NewsModel> {

	public HomeNewsListAdapter(Context context, List<NewsModel> list) {
		super(context, list);
	}

	@Override
	protected String text(NewsModel news) {
		return news.title;
	}
}
