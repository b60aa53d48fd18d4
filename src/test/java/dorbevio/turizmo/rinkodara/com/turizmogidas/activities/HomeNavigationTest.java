/*
 * Taps every drawer item and home block of a launched HomeActivity and checks, through
 * Robolectric's record of started activities, which screen each opens and with which extras, or
 * that it opens nothing. It also covers the device checks before AR and the QR scanner, the camera
 * permission step with its safety dialog, and the sign-in dialog for logged-out users, after which
 * the user's screens open. Each test gets a new activity with ABOUT_LINK and APP_DESCRIPTION set,
 * and the shared App.user is logged out afterwards.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import dorbevio.turizmo.rinkodara.com.turizmogidas.App;
import dorbevio.turizmo.rinkodara.com.turizmogidas.BuildConfig;
import dorbevio.turizmo.rinkodara.com.turizmogidas.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 to 12 and 14: the drawer items, the click handlers and what they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {
	private HomeActivity home;
	private Menu menu;
	private DrawerLayout drawer;

	@Before
	public void start() throws Exception {
		home = StartApp.launch();
		menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
		drawer = home.findViewById(R.id.drawer_layout);
		// Written after launch. The handlers read these values when tapped: about opens the link,
		// and the description screen shows "A guide".
		PreferenceManager.getDefaultSharedPreferences(home).edit()
			.putString("ABOUT_LINK", "https://example.org").putString("APP_DESCRIPTION", "A guide").commit();
	}

	@After
	public void logout() {
		// App.user is static and outlives the activity, so any sign-in is undone before the next
		// test.
		App.user.logout();
	}

	/** Taps a drawer item in the open drawer, checks that the drawer closes, and gives the screen it started. */
	private Intent select(int id) {
		// Opened without animation, so the item is tapped in a drawer that is already open.
		drawer.openDrawer(GravityCompat.START, false);
		// performIdentifierAction runs the menu's selection handler as a tap would; it checks only
		// that the item is enabled, so items hidden in this flavor can be tapped too.
		menu.performIdentifierAction(id, 0);
		StartApp.slide(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		return started();
	}

	private Intent started() {
		// Idling first lets any work posted to the main thread run before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns the next started intent, or null when nothing was started; tests use null to
		// show that an item opened nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	private static Intent assertOpens(String screen, Intent intent) {
		// Matches the simple class name after a dot, for example ".EventListActivity"; a null
		// intent fails here with a NullPointerException.
		assertTrue(intent.getComponent().getClassName().endsWith("." + screen));
		return intent;
	}

	private static void clickOk(Dialog dialog) {
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets whatever the click posted run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private androidx.fragment.app.DialogFragment registerDialog() {
		// Carries out the pending show(), so that findFragmentByTag can find the dialog.
		home.getSupportFragmentManager().executePendingTransactions();
		// Uses the same tag that CitizenCardItemSelectedHandler shows the dialog under.
		return (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SocialRegisterDialogFragment");
	}

	private void camera(boolean has) {
		// Toggles FEATURE_CAMERA_ANY, the feature that Utils.checkCameraSensor reads.
		shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, has);
	}

	@Test
	public void drawerItemsAndBlocksOpenTheirScreens() {
		assertOpens("RoutesnewActivity", select(R.id.audio_guides));
		// All eight types are tried, including the four hidden in this flavor, and each must pass
		// its own type as mainCat.
		for (String type : BuildConfig.ALL_POI_TYPES) {
			// Drawer item ids follow the poi_<type> resource names.
			Intent pois = select(home.getResources().getIdentifier("poi_" + type, "id", home.getPackageName()));
			assertEquals(type, assertOpens("PoisnewActivity", pois).getStringExtra("mainCat"));
		}
		// The map item always opens the "poi" category.
		assertEquals("poi", assertOpens("PoisnewMapActivity", select(R.id.poi_map)).getStringExtra("mainCat"));
		assertOpens("EventListActivity", select(R.id.events));
		assertOpens("LanguageSelectActivity", select(R.id.options));
		Intent game = assertOpens("GameRegionListActivity", select(R.id.game));
		// The defaults are set opposite to the expected values, so a missing extra fails.
		assertTrue(game.getBooleanExtra("first", false) && !game.getBooleanExtra("second", true));
		// The about item opens the ABOUT_LINK as the intent's data.
		assertEquals("https://example.org", select(R.id.about).getDataString());
		// page_moletai_ar starts nothing in this flavor.
		assertNull(select(R.id.page_moletai_ar));
		Intent description = assertOpens("AppDescriptionActivity", select(R.id.app_description));
		// setup() runs the description screen's create, start and resume with the intent it was
		// given.
		AppDescriptionActivity screen = Robolectric.buildActivity(AppDescriptionActivity.class, description).setup().get();
		// The menu was titled at launch, before ABOUT_LINK was written, so the item still reads
		// main_menu_about.
		assertEquals(home.getString(R.string.main_menu_about), screen.getTitle().toString());
		// android.R.id.content holds the TextView set by setContentView; its text is the stored
		// APP_DESCRIPTION.
		assertEquals("A guide", ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText());

		// The link and block handlers are called with a null view, so they must not use it.
		home.onAllroutesLinkClick(null);
		assertOpens("RoutesnewActivity", started());
		home.onAllEventsLinkClick(null);
		assertOpens("EventListActivity", started());
		home.findViewById(R.id.block_poi_map).performClick();
		assertOpens("PoisnewMapActivity", started());
		home.onAudioplayerClick(null);
		assertOpens("AudioHardwareActivity", started());
		home.findViewById(R.id.block_games).performClick();
		assertOpens("GameRegionListActivity", started());
		home.findViewById(R.id.block_home_about).performClick();
		// The about block opens the link with ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		home.onMoletaiArClicked(null);
		home.onAllNewsLinkClick(null);
		// The earlier started() already took the about intent, so this null shows that neither the
		// Moletai AR handler nor the all-news handler started anything.
		assertNull(started());
	}

	@Test
	public void augmentedRealityChecksSensorsThenCameraPermissionThenWarns() {
		camera(true);
		// With a camera but no magnetic field sensor, the AR item opens nothing and toasts
		// no_magnetic_sensor.
		assertNull(select(R.id.augumented_reality));
		assertEquals(home.getString(R.string.no_magnetic_sensor), ShadowToast.getTextOfLatestToast());

		SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
		// Adding the sensor and removing the camera moves the failure to the camera check.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
		camera(false);
		home.findViewById(R.id.block_vr).performClick();
		assertEquals(home.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast());

		camera(true);
		home.onArMenuClicked(null);
		// With both the sensor and the camera present, the camera permission is requested with
		// request code 0x2000.
		assertEquals(0x2000, shadowOf(home).getLastRequestedPermission().requestCode);
		started(); // the permission request
		// The safety dialog is not shown until the permission is answered.
		assertNull(home.getFragmentManager().findFragmentByTag("ARSafety"));
		// -1 is PackageManager.PERMISSION_DENIED.
		home.onRequestPermissionsResult(0x2000, new String[] {Manifest.permission.CAMERA}, new int[] {-1});
		assertNull(started()); // a denial does not ask again

		// 0 is PERMISSION_GRANTED; the shadow application's grant makes later permission checks
		// agree with the result passed in.
		shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		home.onRequestPermissionsResult(0x2000, new String[] {Manifest.permission.CAMERA}, new int[] {0});
		// Carries out the pending show() of the ARSafety dialog.
		home.getFragmentManager().executePendingTransactions();
		// The AR screen waits for OK on the dialog.
		assertNull(started());
		// ARSafety is a platform android.app.DialogFragment, so it is found through
		// getFragmentManager rather than the support manager.
		clickOk(((DialogFragment) home.getFragmentManager().findFragmentByTag("ARSafety")).getDialog());
		assertOpens("ARLocationMarkersActivity", started());
	}

	@Test
	public void qrScannerNeedsACamera() {
		camera(false);
		// Without a camera, the QR item opens nothing and toasts no_camera.
		assertNull(select(R.id.qr_scanner));
		assertEquals(home.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast());
		camera(true);
		assertOpens("QRscannerActivity", select(R.id.qr_scanner));
	}

	@Test
	public void loggedOutUserIsAskedToSignIn() {
		// While logged out, each of these items shows the register dialog instead of a screen; the
		// dialog is dismissed before the next item.
		for (int id : new int[] {R.id.login, R.id.my_trips, R.id.citizen_card}) {
			assertNull(select(id));
			registerDialog().dismiss();
		}
		// The individual routes block shows a plain notice instead of the dialog.
		home.findViewById(R.id.block_individual_routes).performClick();
		assertOpens("LoginToViewIndividualRoutesActivity", started());
	}

	@Test
	public void signingInResumesTheCitizenCardAndOpensTheUsersScreens() {
		// While logged out, the citizen card block shows the register dialog.
		home.findViewById(R.id.block_citizen_card).performClick();
		// The test expects the sign-in to succeed on OK, and onLoggedIn then to open the card the
		// user asked for.
		clickOk(registerDialog().getDialog());
		assertTrue(App.user.isLoggedIn());
		Intent card = assertOpens("CitizenCardActivity", started());
		// The card's title extra is the menu item's title, menu_citizen_card.
		assertEquals(home.getString(R.string.menu_citizen_card), card.getCharSequenceExtra("title").toString());

		assertOpens("MytripListActivity", select(R.id.my_trips));
		// individual_routes opens the routes list with individualRoutes set to true.
		assertTrue(assertOpens("RoutesnewActivity", select(R.id.individual_routes)).getBooleanExtra("individualRoutes", false));
		Intent logout = assertOpens("LoginActivity", select(R.id.logout));
		// Started with the logout extra, LoginActivity logs the user out and is already finishing
		// once setup() returns.
		assertTrue(Robolectric.buildActivity(LoginActivity.class, logout).setup().get().isFinishing());
		assertFalse(App.user.isLoggedIn());
	}
}
