/*
 * Launches the app's launcher activity under Robolectric and prints what its home screen shows:
 * the visible drawer menu titles, the visible blocks next to the routes block, and the row counts
 * of three lists. The launched activity is cast to HomeActivity, so the test fails with a
 * ClassCastException if the manifest launches a different class.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import dorbevio.turizmo.rinkodara.com.turizmogidas.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app through the manifest's launcher intent and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	static HomeActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the manifest's launcher entry, so if there is none, the intent
		// is null and this line throws.
		Class<?> start = Class.forName(launcher.getComponent().getClassName());
		// setup() runs create, start, resume and visible, so views exist before the test reads
		// them.
		return (HomeActivity) Robolectric.buildActivity(start.asSubclass(Activity.class), launcher).setup().get();
	}

	/** Runs the drawer's slide to its end: Robolectric draws nothing, which would run it. */
	static void slide(DrawerLayout drawer) {
		// Fifty 20 ms steps move the main looper ahead by one second, and computeScroll moves the
		// drawer's scroller forward after each step.
		for (int frame = 0; frame < 50; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			drawer.computeScroll();
		}
	}

	@Test
	public void start() throws Exception {
		HomeActivity home = launch();
		Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).isVisible()) System.out.println("Drawer item: " + menu.getItem(i).getTitle());
		}
		ViewGroup blocks = (ViewGroup) home.findViewById(R.id.block_routes).getParent();
		for (int i = 0; i < blocks.getChildCount(); i++) {
			View block = blocks.getChildAt(i);
			// Each visible child needs a resource id, or getResourceEntryName throws.
			if (block.getVisibility() == View.VISIBLE) System.out.println("Block: " + home.getResources().getResourceEntryName(block.getId()));
		}
		for (int id : new int[] {R.id.audio_guides_recycler_view, R.id.rv_types, R.id.events_recycler_view}) {
			RecyclerView list = home.findViewById(id);
			System.out.println("Rows in " + home.getResources().getResourceEntryName(id) + ": " + list.getAdapter().getItemCount());
		}
	}
}
