/*
 * Each getter queries one collection, capped at count documents. On success it turns every
 * document into a model and hands the whole result to the listener at once. Only success listeners
 * are attached, so on a failed read the listener is never called.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.apis;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.EventListModel;
import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.EventModel;
import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.NewsModel;

/** Reads Cloud Firestore; results come later, on the main thread. */
public class FirestoreHandler {

	public interface OnReceivedListener<T> {
		void onReceived(T data);
	}

	public static void getEventList(int count, OnReceivedListener<EventListModel> listener) {
		// limit caps the number of documents but sets no order; events are put in order later by
		// EventListModel.sortByDate.
		FirebaseFirestore.getInstance().collection("events").limit(count).get().addOnSuccessListener(snapshot -> {
			EventListModel model = new EventListModel();
			for (DocumentSnapshot doc : snapshot.getDocuments()) {
				// getString and getDate return null for absent fields, so such a field comes
				// through as null.
				model.getList().add(new EventModel(doc.getString("title"), doc.getDate("date")));
			}
			listener.onReceived(model);
		});
	}

	public static void getNewsList(int count, OnReceivedListener<List<NewsModel>> listener) {
		FirebaseFirestore.getInstance().collection("news").limit(count).get().addOnSuccessListener(snapshot -> {
			List<NewsModel> list = new ArrayList<>();
			for (DocumentSnapshot doc : snapshot.getDocuments()) {
				// Only the title field is read for a news item.
				list.add(new NewsModel(doc.getString("title")));
			}
			listener.onReceived(list);
		});
	}
}
