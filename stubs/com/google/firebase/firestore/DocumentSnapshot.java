// Stand-in for Cloud Firestore (not served here): an in-memory document store.
package com.google.firebase.firestore;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
	private final Map<String, Object> data;

	DocumentSnapshot(Map<String, Object> data) {
		this.data = data;
	}

	public String getString(String field) {
		return (String) data.get(field);
	}

	public Date getDate(String field) {
		return (Date) data.get(field);
	}
}
