/*
 * Runs HomeActivity under Robolectric and checks how it looks in this flavor: the toolbar and
 * drawer header at start, which drawer items and home blocks show, how the ABOUT_LINK and
 * APP_DESCRIPTION settings change the menu, and that routes, POI types and Firestore events fill
 * their lists. Most tests start through StartApp.launch. The events test builds the activity
 * itself so it can see the progress bar before Firestore answers. Settings and database rows are
 * written before start(), so the new activity sees them.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;

import dorbevio.turizmo.rinkodara.com.turizmogidas.App;
import dorbevio.turizmo.rinkodara.com.turizmogidas.R;
import dorbevio.turizmo.rinkodara.com.turizmogidas.db.RouteDao;

import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 6 and 13: the start, the drawer items, the blocks, the lists and back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private HomeActivity home;
	private Menu menu;

	/**
	 * Each call launches a new HomeActivity and replaces both fields; the about-link test relies
	 * on this to pick up changed settings.
	 */
	private void start() throws Exception {
		home = StartApp.launch();
		menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
	}

	private void assertShown(boolean shown, int... ids) {
		// The item's resource entry name, for example poi_feeding, is the failure message, so a
		// failing item is named.
		for (int id : ids) assertEquals(home.getResources().getResourceEntryName(id), shown, menu.findItem(id).isVisible());
	}

	private void assertBlocks(int visibility, int... ids) {
		for (int id : ids) assertEquals(visibility, home.findViewById(id).getVisibility());
	}

	/** The first line of each row of a horizontal or vertical list, as it binds them; the last row's view is tapped. */
	private static String rows(RecyclerView list, int orientation) {
		// The orientation is checked first, so a list laid out the wrong way fails here.
		assertEquals(orientation, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
		StringBuilder rows = new StringBuilder();
		RecyclerView.ViewHolder row = null;
		// Each row gets a new holder and is bound directly, without the RecyclerView's layout, so
		// items that would be off screen are bound too.
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			row = list.getAdapter().createViewHolder(list, 0);
			list.getAdapter().bindViewHolder(row, i);
			// Only the text before the first newline is kept, so an event row gives its title
			// without its date.
			rows.append(((TextView) row.itemView).getText().toString().split("\n")[0]).append(", ");
		}
		// Tapping the last bound row runs the adapter's onClick; an empty list leaves row null and
		// fails here with a NullPointerException.
		row.itemView.performClick();
		return rows.toString();
	}

	@Test
	public void startShowsToolbarWithoutTitleDrawerToggleAndLogo() throws Exception {
		start();
		// Masking with DISPLAY_SHOW_TITLE gives 0 when the title is hidden.
		assertEquals(0, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
		// A navigation icon on the toolbar means the drawer toggle is there.
		assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());
		View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
		assertEquals(View.VISIBLE, header.findViewById(R.id.logo_image).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.profile_name).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.profile_image_holder).getVisibility());
	}

	@Test
	public void drawerItemsAndBlocksFollowTheFlavor() throws Exception {
		start();
		// The poi_ items shown are the four in BuildConfig.POI_TYPES; the rest of ALL_POI_TYPES
		// are hidden below.
		assertShown(true, R.id.audio_guides, R.id.events, R.id.augumented_reality, R.id.options,
			R.id.poi_poi, R.id.poi_leisure, R.id.poi_accommodation, R.id.poi_feeding);
		assertShown(false, R.id.poi_map, R.id.qr_scanner, R.id.my_trips, R.id.login, R.id.game, R.id.page_moletai_ar,
			R.id.individual_routes, R.id.citizen_card, R.id.about, R.id.app_description,
			R.id.poi_services, R.id.poi_trade, R.id.poi_education, R.id.poi_excursions);
		assertBlocks(View.VISIBLE, R.id.block_routes, R.id.block_vr, R.id.rv_types, R.id.block_events);
		assertBlocks(View.GONE, R.id.block_home_about, R.id.block_moletai_ar, R.id.block_audioplayer, R.id.block_poi_map,
			R.id.block_mytrips, R.id.block_citizen_card, R.id.block_news, R.id.block_games, R.id.block_individual_routes);
	}

	@Test
	public void aboutLinkShowsAboutAndRetitlesAppDescription() throws Exception {
		// APP_DESCRIPTION is set to empty and ABOUT_LINK is absent: the about item hides, and
		// app_description takes the about title.
		PreferenceManager.getDefaultSharedPreferences(App.context).edit().putString("APP_DESCRIPTION", "").commit();
		start();
		assertShown(false, R.id.about);
		assertShown(true, R.id.app_description);
		assertEquals(home.getString(R.string.main_menu_about), menu.findItem(R.id.app_description).getTitle());

		// Once ABOUT_LINK is set, both items show and app_description gets its own title back.
		PreferenceManager.getDefaultSharedPreferences(App.context).edit().putString("ABOUT_LINK", "https://example.org").commit();
		start();
		assertShown(true, R.id.about, R.id.app_description);
		assertEquals(home.getString(R.string.main_menu_app_description), menu.findItem(R.id.app_description).getTitle());
	}

	@Test
	public void routesAndPoiTypesFillTheirLists() throws Exception {
		// A limit of 0 reads no rows but opens the helper, which creates the routes table before
		// the raw inserts below.
		new RouteDao().getOrderedByServer(0);
		try (SQLiteDatabase db = App.context.openOrCreateDatabase(RouteDao.DATABASE, 0, null)) {
			for (int i = 1; i <= 7; i++) {
				// Route i gets server_order 10 - i, for example Route 7 gets 3 and Route 1 gets 9,
				// so server order runs from Route 7 down to Route 1. Route 6 belongs to another
				// user.
				db.execSQL("INSERT INTO routes VALUES (?, ?, ?, ?)", new Object[] {i, "Route " + i, 10 - i, i == 6 ? "someone" : null});
			}
		}
		start();
		// Route 6, another user's, is dropped, and the list still holds four rows, Routes 7, 5, 4
		// and 3, in server order.
		assertEquals("Route 7, Route 5, Route 4, Route 3, ", rows(home.findViewById(R.id.audio_guides_recycler_view), RecyclerView.HORIZONTAL));
		// The progress bar is gone once the routes are shown.
		assertEquals(View.GONE, home.findViewById(R.id.audio_guide_progress).getVisibility());

		// The four POI_TYPES rows in array order, named by their poi_ strings.
		assertEquals("Sights, Leisure, Accommodation, Food, ", rows(home.findViewById(R.id.rv_types), RecyclerView.VERTICAL));
		// rows() tapped the last row, feeding, which started PoisnewActivity with that type.
		assertEquals("feeding", shadowOf(home).getNextStartedActivity().getStringExtra("mainCat"));
	}

	@Test
	public void eventsArriveLaterSortedByDateAtMostEight() {
		for (int day = 10; day > 0; day--) {
			// Ten events dated 10 days down to 1 day after the epoch, added newest first so that
			// the date sort has to reorder them.
			FirebaseFirestore.getInstance().collection("events").add(Map.of("title", "Event " + day, "date", new Date(day * 86400000L)));
		}
		// Built directly rather than through StartApp, so the next check runs before the main
		// looper delivers the Firestore result.
		home = Robolectric.buildActivity(HomeActivity.class).create().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.events_progress).getVisibility());
		// Idling the main looper delivers the Firestore success listener.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, home.findViewById(R.id.events_progress).getVisibility());
		// Eight events, 3 to 10, ordered earliest first by sortByDate.
		assertEquals("Event 3, Event 4, Event 5, Event 6, Event 7, Event 8, Event 9, Event 10, ",
			rows(home.findViewById(R.id.events_recycler_view), RecyclerView.HORIZONTAL));
	}

	@Test
	public void backClosesAnOpenDrawerBeforeLeaving() throws Exception {
		start();
		// A one-element array lets the anonymous callback change a count captured by the lambda.
		int[] leaves = {0};
		home.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Counts each back press that reaches this dispatcher callback, that is, each one
				// that would leave the screen.
				leaves[0]++;
			}
		});
		DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START, false);
		// The first back press, with the drawer open, must only close the drawer.
		home.onBackPressed();
		StartApp.slide(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertEquals(0, leaves[0]);
		// With the drawer closed, the back press reaches the dispatcher.
		home.onBackPressed();
		assertEquals(1, leaves[0]);
	}
}
