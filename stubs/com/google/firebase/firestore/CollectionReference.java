// Stand-in for Cloud Firestore (not served here): an in-memory document store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Map;

public class CollectionReference extends Query {

	CollectionReference() {
		super(new ArrayList<>(), Long.MAX_VALUE);
	}

	public void add(Map<String, Object> data) {
		documents.add(new DocumentSnapshot(data));
	}
}
