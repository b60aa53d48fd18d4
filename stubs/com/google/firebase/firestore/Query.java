// Stand-in for Cloud Firestore (not served here): an in-memory document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class Query {
	final List<DocumentSnapshot> documents;
	private final long limit;

	Query(List<DocumentSnapshot> documents, long limit) {
		this.documents = documents;
		this.limit = limit;
	}

	public Query limit(long limit) {
		return new Query(documents, limit);
	}

	/** Listeners get the documents later, on the main looper. */
	public Task<QuerySnapshot> get() {
		int count = (int) Math.min(limit, documents.size());
		return Tasks.forResult(new QuerySnapshot(new ArrayList<>(documents.subList(0, count))));
	}
}
