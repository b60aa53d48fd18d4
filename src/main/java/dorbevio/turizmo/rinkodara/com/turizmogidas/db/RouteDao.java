/*
 * Opens routes.db through App.context, so App.onCreate must have run before a RouteDao is created.
 * Reads open the database, copy the rows into RouteModel objects and close it again.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import dorbevio.turizmo.rinkodara.com.turizmogidas.App;
import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.RouteModel;

/** The routes of the local database, created with its schema on first use. */
public class RouteDao {
	public static final String DATABASE = "routes.db";

	/**
	 * Version 1 with an empty onUpgrade: the schema is only ever created, never migrated.
	 */
	private final SQLiteOpenHelper helper = new SQLiteOpenHelper(App.context, DATABASE, null, 1) {
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE routes (id INTEGER PRIMARY KEY, title TEXT, server_order INTEGER, user_id TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	};

	public List<RouteModel> getOrderedByServer(int limit) {
		List<RouteModel> routes = new ArrayList<>();
		// try-with-resources closes the cursor and then the database once the rows are copied.
		try (SQLiteDatabase db = helper.getReadableDatabase();
		     Cursor c = db.rawQuery("SELECT id, title, server_order, user_id FROM routes ORDER BY server_order LIMIT ?",
			new String[] {String.valueOf(limit)})) {
			while (c.moveToNext()) {
				// Column indexes follow the SELECT order; a NULL user_id stays null, which marks a
				// public route.
				routes.add(new RouteModel(c.getInt(0), c.getString(1), c.getInt(2), c.getString(3)));
			}
		}
		return routes;
	}
}
