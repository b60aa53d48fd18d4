/*
 * Subclasses supply only the row text and, if they want, a tap action. The base creates a padded
 * TextView for each row and binds items by their position in the list it holds.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The home screen's lists: a row of text per item, and a tap handed to onClick. */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected final Context context;
	/**
	 * Not final, so a subclass can swap the list, after which it must notify the adapter.
	 */
	protected List<T> list;

	protected TextRowAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	protected abstract String text(T item);

	protected void onClick(T item) {
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView view = new TextView(context);
		// The padding is in pixels, not dp.
		view.setPadding(24, 24, 24, 24);
		// ViewHolder is abstract, so an empty anonymous subclass is enough here.
		return new RecyclerView.ViewHolder(view) {};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		T item = list.get(position);
		((TextView) holder.itemView).setText(text(item));
		// The listener captures the item bound now, so a recycled view always taps the item it
		// currently shows.
		holder.itemView.setOnClickListener(v -> onClick(item));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
