// Stand-in for Cloud Firestore (not served here): an in-memory document store.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
	private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
	private final Map<String, CollectionReference> collections = new HashMap<>();

	public static FirebaseFirestore getInstance() {
		return INSTANCE;
	}

	public CollectionReference collection(String path) {
		return collections.computeIfAbsent(path, p -> new CollectionReference());
	}
}
