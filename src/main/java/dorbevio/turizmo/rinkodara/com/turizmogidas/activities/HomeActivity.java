/*
 * Builds the home screen: a navigation drawer whose items are shown or hidden by fixed flags,
 * BuildConfig arrays and stored preferences, and content blocks filled with routes from RouteDao,
 * point-of-interest types from BuildConfig and events delivered by a FirestoreHandler callback.
 * onCreate looks up the views, sets drawer and block visibility, wires the drawer toggle and then
 * fills each block; the POI loader runs after the fixed drawer settings, so it has the last word
 * on the poi_ items. Drawer selections and the public click handlers lead to startActivity calls,
 * several of them gated by App.user login state, sensor checks or the camera permission. The id of
 * the last drawer item picked is kept so onLoggedIn can resume the citizen card action, and the
 * camera request code lets onRequestPermissionsResult re-enter the AR flow.
 */
package dorbevio.turizmo.rinkodara.com.turizmogidas.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import dorbevio.turizmo.rinkodara.com.turizmogidas.App;
import dorbevio.turizmo.rinkodara.com.turizmogidas.BuildConfig;
import dorbevio.turizmo.rinkodara.com.turizmogidas.Models.RouteModel;
import dorbevio.turizmo.rinkodara.com.turizmogidas.NotRelatedToUserRoutesRemover;
import dorbevio.turizmo.rinkodara.com.turizmogidas.R;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.arLocationMarkers.ARLocationMarkersActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.events.EventListActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.games.GameRegionListActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.mytrips.MytripListActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.Models.TypeModel;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.PoisnewActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.PoisnewMapActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.pois.adapters.HomeTypeListAdapter;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.routes.RoutesnewActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.activities.settings.LanguageSelectActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.adapters.HomeEventListAdapter;
import dorbevio.turizmo.rinkodara.com.turizmogidas.adapters.HomeNewsListAdapter;
import dorbevio.turizmo.rinkodara.com.turizmogidas.adapters.HomeRouteListAdapter;
import dorbevio.turizmo.rinkodara.com.turizmogidas.apis.FirestoreHandler;
import dorbevio.turizmo.rinkodara.com.turizmogidas.db.RouteDao;
import dorbevio.turizmo.rinkodara.com.turizmogidas.fragment_dialogs.InformationDialog;
import dorbevio.turizmo.rinkodara.com.turizmogidas.fragment_dialogs.SocialRegisterDialogFragment;
import dorbevio.turizmo.rinkodara.com.turizmogidas.fragments.LoginToViewIndividualRoutesActivity;
import dorbevio.turizmo.rinkodara.com.turizmogidas.utils.FlavorConfig;
import dorbevio.turizmo.rinkodara.com.turizmogidas.utils.PreferencesManager;
import dorbevio.turizmo.rinkodara.com.turizmogidas.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * Home activity that acts as drawer listener for its own NavigationView and as the login callback
 * for SocialRegisterDialogFragment, so both drawer taps and completed logins arrive here.
 */
public class HomeActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        SocialRegisterDialogFragment.OnLoggedInListener
{

        /**
         * Returned by tag() and used as the log tag for this screen's lifecycle and click
         * messages.
         */
        private String TAG = "HomeActivity";
        /**
         * Request code passed to requestPermissions in onArMenuClicked and matched in
         * onRequestPermissionsResult, which is how a granted camera permission finds its way back
         * into the AR flow.
         */
        private static  final int CAMERA_PERMISSION = 0x2000;// 8192
        private ImageView logoImg, profileImg;
        private TextView profileName, loginText;
        private CardView profileImgHolder;
        private NavigationView navigationView;
        private Menu drawerMenu;
        private MenuItem login, logout;
        /**
         * Written at the start of every onNavigationItemSelected call and read by onLoggedIn, so
         * it always holds the most recent drawer choice, including ones triggered through
         * performIdentifierAction.
         */
        private int lastClickedMenuItemId;

        /**
         * audioGuideProgress is looked up in loadRoutes rather than onCreate; the other two
         * progress bars are hidden when their asynchronous data arrives.
         */
        private ProgressBar audioGuideProgress, eventsProgress, newsProgress;
        private RecyclerView audioGuidesRecyclerView, eventsRecyclerView, newsRecyclerView;

        @Override
        protected String tag() {
                return TAG;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Log.d(TAG, "onCreate()");

                forcePortraitModeOnSmallScreens();
                expandThroughCutouts(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);


                setContentView(R.layout.start_act);

                Toolbar toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);

                if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                }

                navigationView = findViewById(R.id.nav_view);
                navigationView.setNavigationItemSelectedListener(this);

                // The first header view must have a LinearLayout as its root, or this cast throws;
                // the logo, profile and login views are all looked up inside it.
                LinearLayout headerView = (LinearLayout) navigationView.getHeaderView(0);
                logoImg = headerView.findViewById(R.id.logo_image);
                profileImg = headerView.findViewById(R.id.profile_image);
                profileImgHolder = headerView.findViewById(R.id.profile_image_holder);
                profileName = headerView.findViewById(R.id.profile_name);
                loginText = headerView.findViewById(R.id.login_text);

                eventsProgress = findViewById(R.id.events_progress);
                newsProgress = findViewById(R.id.news_progress);
                audioGuidesRecyclerView = findViewById(R.id.audio_guides_recycler_view);
                eventsRecyclerView = findViewById(R.id.events_recycler_view);
                newsRecyclerView = findViewById(R.id.news_recycler_view);

                // drawerMenu has to be set before setDrawerItemsVisibilities and loadPoiCats,
                // which both look items up through it.
                drawerMenu = navigationView.getMenu();
                login = drawerMenu.findItem(R.id.login);
                logout = drawerMenu.findItem(R.id.logout);

                // Drawer and block visibility are set before any loading, and loadPoiCats below
                // overrides the poi_ items set here.
                setDrawerItemsVisibilities();
                setBlocksVisibilities();

                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.setDrawerListener(toggle);
                // syncState makes the toolbar's drawer icon match the drawer's current open or
                // closed state.
                toggle.syncState();

                // Routes and POI types are read in place, while events arrive later through a
                // callback; loadIndividualRoutes only hides its block.
                loadRoutes();
                loadPoiCats();
                loadEvents();
                loadIndividualRoutes();
        }

        /**
         * Decides the two informational drawer items from stored preferences, and the title chosen
         * here is later passed on as the "title" extra when the description item is tapped.
         */
        private void setAboutItemsVisibility() {
                PreferencesManager pref = PreferencesManager.getInstance(getBaseContext());
                String aboutPrefVal = pref.getPrefValue("ABOUT_LINK", true);
                Log.d("Apie nuoroda: ", "" + aboutPrefVal);

                // A null or empty ABOUT_LINK value hides the about item.
                boolean hasAboutLink =
                    aboutPrefVal != null && aboutPrefVal != "ABOUT_LINK" && !aboutPrefVal.isEmpty();

                drawerMenu.findItem(R.id.about).setVisible(hasAboutLink);

                String prefVal = pref.getPrefValue("APP_DESCRIPTION", true);
                // With an about link the description item keeps its own title; without one it
                // takes the about title, so it stands in for the hidden about item. For example,
                // with a link and a description both shown, the second item reads
                // main_menu_app_description; with no link, only the description shows and it reads
                // main_menu_about.
                int      title = hasAboutLink ? R.string.main_menu_app_description : R.string.main_menu_about;
                MenuItem item = drawerMenu.findItem(R.id.app_description);
                // The description item depends only on APP_DESCRIPTION being non-null, independent
                // of the about link.
                item.setVisible(prefVal != null);
                item.setTitle(title);
        }

        /**
         * Fixed per-build choices for drawer items; the poi_ entries are revisited by loadPoiCats,
         * and the logout item keeps whatever visibility the menu resource gives it.
         */
        private void setDrawerItemsVisibilities() {
                drawerMenu.findItem(R.id.audio_guides).setVisible(true);

                drawerMenu.findItem(R.id.poi_poi).setVisible(true);
                drawerMenu.findItem(R.id.poi_map).setVisible(false);

                drawerMenu.findItem(R.id.events).setVisible(true);
                drawerMenu.findItem(R.id.augumented_reality).setVisible(true);
                drawerMenu.findItem(R.id.qr_scanner).setVisible(false);
                drawerMenu.findItem(R.id.my_trips).setVisible(false);
                drawerMenu.findItem(R.id.login).setVisible(false);
                drawerMenu.findItem(R.id.game).setVisible(false);
                // The language options item appears only when the build lists more than one
                // language, e.g. two entries in LANGS show it and one hides it.
                drawerMenu.findItem(R.id.options).setVisible(BuildConfig.LANGS.length > 1);

                drawerMenu.findItem(R.id.page_moletai_ar).setVisible(false);
                drawerMenu.findItem(R.id.individual_routes).setVisible(false);

                drawerMenu.findItem(R.id.citizen_card).setVisible(false);

                setAboutItemsVisibility();
        }

        @Override
        public int getStatusbarColor() {
                return getResources().getColor(R.color.status_bar_bg_home);
        }

        @Override
        public int getNavigationColor(){
                return getResources().getColor(R.color.list_activity_bg_gradient_bottom);
        }

        @Override
        protected void onResume() {
                super.onResume();
                Log.d(TAG, "onResume()");

                // Each resume resets the drawer header to show the logo and hide the profile name
                // and picture, whatever the login state.
                profileName.setVisibility(View.GONE);
                profileImgHolder.setVisibility(View.GONE);
                logoImg.setVisibility(View.VISIBLE);

                Log.d(TAG, "onResume() end");
        }

        @Override
        protected boolean usesGPS() {return false;}

        @Override
        public void onBackPressed() {
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                // With the drawer open, back only closes it; a second back press goes to the
                // default behaviour.
                if (drawer.isDrawerOpen(GravityCompat.START))
                        drawer.closeDrawer(GravityCompat.START);
                else
                        super.onBackPressed();
        }

        @Override
        public void onLoggedIn() {
                // Only the citizen card action is resumed after a login; any other item picked
                // before logging in has to be tapped again.
                if (lastClickedMenuItemId == R.id.citizen_card) {
                        MenuItem item = drawerMenu.findItem(lastClickedMenuItemId);
                        new CitizenCardItemSelectedHandler(this, item).handle();
                }
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
                Log.d(TAG, "onNavigationItemSelected()");

                // The id is stored before dispatch so that a login dialog opened by the citizen
                // card handler can resume that item in onLoggedIn.
                lastClickedMenuItemId = item.getItemId();
                switch (lastClickedMenuItemId) {
                        case R.id.audio_guides:
                                onAllroutesLinkClick(null);
                                break;
                        case R.id.poi_poi:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "poi"));
                                break;
                        case R.id.poi_leisure:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "leisure"));
                                break;
                        case R.id.poi_accommodation:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "accommodation"));
                                break;
                        case R.id.poi_services:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "services"));
                                break;
                        case R.id.poi_trade:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "trade"));
                                break;
                        case R.id.poi_education:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "education"));
                                break;
                        case R.id.poi_excursions:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "excursions"));
                                break;
                        case R.id.poi_feeding:
                                startActivity(PoisnewActivity.newInstanceByMainCat(this, "feeding"));
                                break;
                        case R.id.poi_map:
                                onPoiMapClicked(null);
                                break;
                        case R.id.events:
                                startActivity(new Intent(getApplicationContext(), EventListActivity.class));
                                break;
                        case R.id.augumented_reality:
                                onArMenuClicked(null);
                                break;
                        case R.id.options:
                                startActivity(new Intent(getApplicationContext(), LanguageSelectActivity.class));
                                break;
                        case R.id.my_trips:
                                onMytripsMenuClicked(null);
                                break;
                        case R.id.qr_scanner:
                                // The scanner opens only when the camera sensor check passes; the
                                // check's second argument is passed through as true.
                                if (Utils.checkCameraSensor(this, true)) {
                                        startActivity(new Intent(getApplicationContext(), QRscannerActivity.class));
                                }
                                break;
                        case R.id.login:
                                // The social login dialog is shown only for a logged-out user; any
                                // exception raised while showing it is caught, so the drawer still
                                // closes below.
                                if (!App.user.isLoggedIn()) {
                                        try {
                                                new SocialRegisterDialogFragment().show(getSupportFragmentManager(), "SocialRegisterDialogFragment");
                                        } catch (Exception e) {
                                        }
                                }
                                break;
                        case R.id.about:
                                // Opens the stored ABOUT_LINK in an external viewer;
                                // setAboutItemsVisibility shows this item only when that value is
                                // non-empty.
                                String url = PreferencesManager.getInstance(this).getPrefValue("ABOUT_LINK", true);
                                launchBrowser(url);
                                break;
                        case R.id.app_description:
                                MenuItem descriptionItem = drawerMenu.findItem(R.id.app_description);
                                Intent intent = new Intent(getApplicationContext(), AppDescriptionActivity.class);
                                // Sends the title chosen in setAboutItemsVisibility, so the
                                // description screen shows the same label as the drawer item.
                                intent.putExtra("title", descriptionItem.getTitle());
                                startActivity(intent);
                                break;
                        case R.id.game:
                                onGameMenuClicked(null);
                                break;
                        case R.id.logout:
                                Intent logoutIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                // Logout is delegated to LoginActivity through the "logout" extra.
                                logoutIntent.putExtra("logout", true);
                                startActivity(logoutIntent);
                                break;
                        case R.id.individual_routes:
                                onIndividualRoutesMenuClicked(null);
                                break;
                        case R.id.page_moletai_ar:
                                try {
                                        // The target class is resolved by name at runtime; when it
                                        // is not present, the stack trace is printed and nothing
                                        // opens.
                                        startActivity(new Intent(getApplicationContext(), Class.forName("com.infomoletai.PageMoletaiAr")));
                                } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                }
                                break;
                        case R.id.citizen_card:
                                new CitizenCardItemSelectedHandler(this, item).handle();
                                break;
                }

                // Every handled or unmatched item closes the drawer, and returning true lets the
                // NavigationView mark the item as selected.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                return true;
        }

        /**
         * Takes a View so it can serve as a click handler; drawer calls pass null and the argument
         * is never read. Logged-out users get the social login dialog instead of the trips list.
         */
        public void onMytripsMenuClicked(View view) {
                if (!App.user.isLoggedIn()) {
                        try {
                                new SocialRegisterDialogFragment().show(getSupportFragmentManager(), "SocialRegisterDialogFragment");
                        } catch (Exception e) {
                        }
                } else {
                        startActivity(new Intent(getApplicationContext(), MytripListActivity.class));
                }
        }

        /**
         * The AR flow is run again only when the camera was granted, so a denial does not
         * ask again.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                Log.d(TAG, "onRequestPermissionsResult()");
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                switch (requestCode) {
                        case CAMERA_PERMISSION:
                                // A cancelled permission request delivers an empty result array,
                                // which the length check treats the same as a denial.
                                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                                        onArMenuClicked(null);
                                break;
                }
        }

        /**
         * Used both as a click handler and by the audio_guides drawer item, which passes null.
         */
        public void onAllroutesLinkClick(View v) {
                startActivity(RoutesnewActivity.newInstance(getApplicationContext()));
        }

        public void onCitizenCardClick(View v) {
                // Runs the citizen card drawer item through the drawer menu, so it goes through
                // the same handling as a drawer tap.
                drawerMenu.performIdentifierAction(R.id.citizen_card, 0);
        }

        public void onAboutLinkClick(View v) {
                // Runs the about drawer item through the drawer menu, reusing the ABOUT_LINK
                // browser launch.
                drawerMenu.performIdentifierAction(R.id.about, 0);
        }

        /**
         * Checks run in a fixed order: magnetic field sensor, camera sensor, camera permission,
         * then a safety dialog; failing any step returns without opening AR.
         */
        public void onArMenuClicked(View v) {
                Log.d(TAG, "onArMenuClicked()");

                if(!Utils.checkMagneticfieldSensor(this, true)) { return;}
                if(!Utils.checkCameraSensor(this, true))        { return;}

                // Below API 23 the camera permission is granted at install time, so the runtime
                // check is skipped there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // Returns after asking; a grant comes back through
                                // onRequestPermissionsResult, which calls this method again and
                                // passes the permission check the second time.
                                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, CAMERA_PERMISSION);
                                return;
                        }
                }

                final InformationDialog dialog = InformationDialog.newInstance(getString(R.string.ar_safety_title), getString(R.string.ar_safety_text));
                dialog.show(getFragmentManager(),"ARSafety");

                // The AR screen starts only when the safety dialog's OK callback runs, so
                // dismissing the dialog any other way leaves the user here.
                dialog.setOkCallback(() -> {
                        Intent i = new Intent(getApplicationContext(), ARLocationMarkersActivity.class);
                        startActivity(i);
                });
        }

        public void onPoiMapClicked(View view) {
                Log.d(TAG, "onPoiMapClicked()");

                // Opens the map for the "poi" main category, matching the category used by the
                // poi_poi drawer item.
                startActivity(PoisnewMapActivity.newInstanceByMainCat(this, "poi"));
        }

        public void onAudioplayerClick(View v) {
                Log.d(TAG, "onAudioplayerClick()");

                // The activity class to open is chosen by FlavorConfig, so each build flavour can
                // point this handler elsewhere.
                Intent i = new Intent(getApplicationContext(), FlavorConfig.getAudioHardwareActivity());
                startActivity(i);
        }

        /**
         * Fixed flags for the home content blocks: routes, vr, the type list and events are passed
         * true, and every other block is passed false.
         */
        private void setBlocksVisibilities() {
                findViewById(R.id.block_home_about).setVisibility       (Utils.yesOrGone(false));
                findViewById(R.id.block_routes).setVisibility           (Utils.yesOrGone(true));
                findViewById(R.id.block_vr).setVisibility               (Utils.yesOrGone(true));
                findViewById(R.id.rv_types).setVisibility               (Utils.yesOrGone(true));
                findViewById(R.id.block_moletai_ar).setVisibility       (Utils.yesOrGone(false));

                findViewById(R.id.block_audioplayer).setVisibility      (Utils.yesOrGone(false));
                findViewById(R.id.block_poi_map).setVisibility          (Utils.yesOrGone(false));
                findViewById(R.id.block_mytrips).setVisibility          (Utils.yesOrGone(false));
                findViewById(R.id.block_citizen_card).setVisibility     (Utils.yesOrGone(false));
                findViewById(R.id.block_events).setVisibility           (Utils.yesOrGone(true));
                findViewById(R.id.block_news).setVisibility             (Utils.yesOrGone(false));
                findViewById(R.id.block_games).setVisibility            (Utils.yesOrGone(false));
                findViewById(R.id.block_individual_routes).setVisibility(Utils.yesOrGone(false));
        }

        private void loadMoletaiAR() {
                // Inflates the layout straight into the existing block container; attachToRoot
                // true adds the views as children of that block.
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                inflater.inflate(R.layout.fragment_homepage_moletaiar, findViewById(R.id.block_moletai_ar), true);
        }

        private void loadAudioAPI() {
                Log.d(TAG, "loadAudioAPI()");
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // The inflated view comes from FlavorConfig, so the audio player block's content
                // depends on the build flavour.
                inflater.inflate(FlavorConfig.getAudioApiView(), findViewById(R.id.block_audioplayer), true);
        }

        private void loadRoutes() {
                Log.d(TAG, "loadRoutes()");
                findViewById(R.id.block_routes).setVisibility(Utils.yesOrGone(true));

                // Routes are read synchronously from the local RouteDao, so the list and adapter
                // are ready before this method returns.
                RouteDao dao = new RouteDao();
                HomeRouteListAdapter adapter = new HomeRouteListAdapter(this);
                List<RouteModel> routes = dao.getOrderedByServer(5);

                // The remover is called for its effect on routes; its return value is not used,
                // and the same list object is handed to the adapter.
                new NotRelatedToUserRoutesRemover().remove(routes,false);

                adapter.setDataList(routes);

                // Routes are shown as a horizontal strip.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

                audioGuideProgress = findViewById(R.id.audio_guide_progress);
                audioGuidesRecyclerView.setLayoutManager(layoutManager);
                audioGuidesRecyclerView.setAdapter(adapter);

                // The progress bar is hidden right after the adapter is set, because the data has
                // already been loaded above.
                audioGuideProgress.setVisibility(View.GONE);
        }

        private void loadPoiCats() {
                // POI_TYPES is the build's enabled subset; ALL_POI_TYPES is the full set whose
                // drawer items must be switched on or off.
                List<String> poiTypes = Arrays.asList(BuildConfig.POI_TYPES);
                for (String type : BuildConfig.ALL_POI_TYPES) {
                        Log.d(TAG, "RODYT " + type + ": " + poiTypes.contains(type));
                        // Each type needs a drawer item whose id name is "poi_" plus the type. For
                        // example, "leisure" resolves to R.id.poi_leisure, which is shown only if
                        // POI_TYPES contains "leisure".
                        int resId = getResources().getIdentifier("poi_" + type, "id", getPackageName());
                        drawerMenu.findItem(resId).setVisible(poiTypes.contains(type));
                }

                // Only the enabled types feed the home type list, so the list and the visible
                // drawer entries come from the same array.
                List<TypeModel> typeList = TypeModel.fromStringArray(BuildConfig.POI_TYPES, true);
                HomeTypeListAdapter adapter = new HomeTypeListAdapter(typeList, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

                RecyclerView rv = findViewById(R.id.rv_types);
                // setHasFixedSize lets the RecyclerView skip relayout of itself when adapter
                // contents change, as the list size does not depend on its items.
                rv.setHasFixedSize(true);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(adapter);
        }

        private void loadEvents() {
                Log.d(TAG, "loadEvents()");

                // The adapter is built only inside the callback, so the events list stays empty
                // with its progress bar visible until the data arrives.
                FirestoreHandler.getEventList(8, rawModel -> {
                        Log.d(TAG, "loadEvents.onReceived()");
                        // Events are sorted by date before being handed to the adapter, so the
                        // strip shows them in that order.
                        rawModel.sortByDate();
                        HomeEventListAdapter adapter = new HomeEventListAdapter(this, rawModel.getList());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

                        eventsRecyclerView.setLayoutManager(layoutManager);
                        eventsRecyclerView.setAdapter(adapter);

                        eventsProgress.setVisibility(View.GONE);
                });
        }

        private void loadNews() {
                // News arrives through a callback like events, but is laid out vertically and its
                // progress bar is hidden when the list is received.
                FirestoreHandler.getNewsList(10, list -> {
                        Log.d(TAG, "getNewsList.onReceived() size: " + list.size());
                        HomeNewsListAdapter adapter = new HomeNewsListAdapter(this, list);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

                        newsRecyclerView.setLayoutManager(layoutManager);
                        newsRecyclerView.setAdapter(adapter);

                        newsProgress.setVisibility(View.GONE);
                });
        }

        private void loadGames() {
                // Keeps the games block hidden; nothing else is filled in.
                findViewById(R.id.block_games).setVisibility(Utils.yesOrGone(false));
        }

        private void loadIndividualRoutes() {
                // Only hides the individual routes block; onCreate calls it after the other
                // loaders.
                findViewById(R.id.block_individual_routes).setVisibility(Utils.yesOrGone(false));
        }

        public void onGameMenuClicked(View view) {
                startActivity(GameRegionListActivity.newInstance(this, true, false));
        }

        public void onIndividualRoutesMenuClicked(View view) {
                // Logged-in users go straight to their individual routes; others are sent to
                // LoginToViewIndividualRoutesActivity first.
                if (App.user.isLoggedIn()) {
                        startActivity(RoutesnewActivity.newIndividualRoutesInstance(getApplicationContext()));
                } else {
                        startActivity(new Intent(this, LoginToViewIndividualRoutesActivity.class));
                }
        }

        public void onMoletaiArClicked(View view) {
                Log.d(TAG, "onMoletaiArClicked()");

                try {
                        // Same runtime class lookup as the page_moletai_ar drawer item; a missing
                        // class only prints the stack trace.
                        startActivity(new Intent(getApplicationContext(), Class.forName("com.infomoletai.PageMoletaiAr")));
                } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                }
        }

        public void onAllEventsLinkClick(View view) {
                Log.d(TAG, "onAllEventsLinkClick()");

                // Opens the same events list as the events drawer item.
                startActivity(new Intent(getApplicationContext(), EventListActivity.class));
        }

        private void launchBrowser(String url){
                // Uses an implicit ACTION_VIEW intent, so the system picks an app for the URL; if
                // no installed app can open it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
        }

        public void onAllNewsLinkClick(View view) {
                Log.d(TAG, "onAllNewsLinkClick()");
        }
}
