/*
 * Runs a screen of numbered test buttons under a toolbar with a side drawer, with a banner ad and
 * one reusable interstitial ad. onCreate wires the drawer and starts both ads. The drawer listener
 * sends each pick to another screen, to a store page or to a share sheet. Each test handler opens
 * DisplayTestsActivity with a path string, and some of them also try to show the interstitial. The
 * interstitial field is shared by loadInterstitialAd, showInterstitialAd and onDestroy, and it
 * stays null until onCreate has run loadInterstitialAd.
 */
package lnd.test.newversion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;

public class JorTorActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate and used by onNavigationItemSelected to close the drawer after every pick.
     */
    private DrawerLayout drawer;
    /**
     * Built from MainActivity's class name, so log lines from this screen carry the same tag as
     * the main screen's.
     */
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * Created, added to the banner container and loaded in onCreate, then released in onDestroy.
     */
    private AdView bannerAd;
    /**
     * One instance for the life of the screen. It is null until loadInterstitialAd runs, and
     * showInterstitialAd checks for that.
     */
    private InterstitialAd interstitialAd;


    /**
     * Creates the interstitial from the unit id string resource, attaches a listener that only
     * logs except on dismissal, and starts the first load. Call it once: a second call replaces
     * the field, and onDestroy frees only the latest instance.
     */
    private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
// Interstitial displayed callback
                Log.e(tag, "Interstitial ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
// Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.");
                // Starts a new load as soon as the shown ad closes, so the next call to
                // showInterstitialAd can find a loaded ad again.
                interstitialAd.loadAd();
            }

            // A failed load is only logged. Nothing here requests another load, so
            // showInterstitialAd keeps finding no loaded ad and shows nothing.
            @Override
            public void onError(Ad ad, AdError adError) {

// Ad error callback
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());


            }

            @Override
            public void onAdLoaded(Ad ad) {

// Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");



            }

            @Override
            public void onAdClicked(Ad ad) {

// Ad clicked callback
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

// Ad impression logged callback
                Log.d(tag, "Interstitial ad impression logged!");
            }
        });
        // The load is asynchronous and reports through onAdLoaded or onError. A show attempt made
        // right after onCreate can therefore find no ad and do nothing.
        interstitialAd.loadAd();
    }

    // Show Interstitial Ad
    public void showInterstitialAd() {
        // Returns quietly when the field is still null or no load has finished. The caller has
        // already started its screen, so navigation never waits on an ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // A loaded ad can expire; an invalidated one is not shown but loaded again, so a
            // later test can show it.
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd();
                return;
            }
            // After this ad is closed, the dismiss callback above requests the next one.
            interstitialAd.show();
        }
    }

    /**
     * Maps each drawer item id to an action. Any id not in the switch starts nothing, but the
     * drawer is still closed and true is returned, which tells NavigationView to show the item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;

        switch (menuItem.getItemId()) {
            case R.id.nav_menu1:
                // Starts MainActivity as a new entry on top of this one without finishing this
                // screen, so Back returns here.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException exception) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.nav_menu3:
                try {
                    // Uses the same fallback as above, this time for a publisher search built from
                    // the developer_name string resource.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name))));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name))));
                }
                break;
            case R.id.nav_menu4:
                intent = new Intent(this, DisplayVerticalActivity.class);
                // The about screen receives its path under the same "name" key that the test
                // screens use.
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sharebody = getString(R.string.share_txt);
                String subject = "Install App " + getString(R.string.app_name);
                String appurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The body is the share text, a newline, then the store web link. The subject goes
                // in its own extra for apps that use one.
                intent.putExtra(Intent.EXTRA_TEXT, sharebody + "\n" + appurl);
                // Wrapping the send intent in a chooser makes the system ask which app to use
                // every time instead of using a default.
                intent = Intent.createChooser(intent, "Share using");
                startActivity(intent);
                break;

        }

        // Closes the drawer on the START side after every pick, including ids the switch does not
        // handle.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_jor_tor);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        // The toolbar becomes the action bar before the drawer toggle is bound to it.
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,  R.string.navigation_drawer_close);
        // Tints the drawer toggle's arrow icon with the colorMenu resource.
        toggle.getDrawerArrowDrawable().setColor(this.getResources().getColor(R.color.colorMenu));
        drawer.addDrawerListener(toggle);
        // Runs after the listener is added so the icon matches the drawer's current open or closed
        // state.
        toggle.syncState();

        // Add the test device ids here
        AdSettings.addTestDevice(this.getResources().getString(R.string.device_test_ad));


        // The test device is registered above, before any ad request is made. The banner uses the
        // 50-high banner size.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
        // Runs last in onCreate. Until it has run, the interstitial field is null and every show
        // attempt is skipped.
        loadInterstitialAd();

    }

    /**
     * Each testNActivity handler opens DisplayTestsActivity and passes "urdu/urdu_jor_tor/testN"
     * as its only extra, under the "name" key. Each is public with a single View parameter, the
     * form Android requires for a method named in an android:onClick attribute. Tests 1, 3, 5, 7,
     * 9, 11, 15, 17, 20, 21, 26, 27, 29, 31, 34, 36 and 39, seventeen of the thirty-nine, also
     * call showInterstitialAd. The rest only navigate.
     */
    public void test10Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test10");
        startActivity(intent);

    }

    public void test11Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test11");
        startActivity(intent);
        // The show attempt comes after startActivity, so the test screen still opens when no ad is
        // ready.
        this.showInterstitialAd();
    }

    public void test12Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test12");
        startActivity(intent);

    }

    public void test13Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test13");
        startActivity(intent);

    }

    public void test14Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test14");
        startActivity(intent);

    }

    public void test15Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test15");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test16Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test16");
        startActivity(intent);

    }

    public void test17Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test17");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test18Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test18");
        startActivity(intent);

    }

    public void test19Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test19");
        startActivity(intent);

    }

    /**
     * Handlers are ordered by method name as text, so test1 comes after test19 and test2 after
     * test29.
     */
    public void test1Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test1");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test20Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test20");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test21Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test21");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test22Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test22");
        startActivity(intent);

    }

    public void test23Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test23");
        startActivity(intent);

    }

    public void test24Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test24");
        // This one only navigates and never tries the interstitial.
        startActivity(intent);
    }

    public void test25Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test25");
        startActivity(intent);

    }

    public void test26Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test26");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test27Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test27");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test28Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test28");
        startActivity(intent);

    }

    public void test29Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test29");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test2Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test2");
        startActivity(intent);

    }

    public void test30Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test30");
        startActivity(intent);

    }

    public void test31Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test31");
        startActivity(intent);

        // Like the other ad-showing handlers, this depends on the interstitial listener having
        // reloaded after the last dismissal.
        this.showInterstitialAd();

    }

    public void test32Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test32");
        startActivity(intent);

    }

    public void test33Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test33");
        startActivity(intent);

    }

    public void test34Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test34");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test35Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test35");
        startActivity(intent);

    }

    public void test36Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test36");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test37Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test37");
        startActivity(intent);

    }

    public void test38Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test38");
        startActivity(intent);

    }

    public void test39Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test39");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test3Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test3");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test4Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test4");
        startActivity(intent);

    }

    public void test5Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test5");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test6Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test6");
        startActivity(intent);

    }

    public void test7Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test7");
        startActivity(intent);
        this.showInterstitialAd();

    }

    public void test8Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test8");
        startActivity(intent);

    }

    public void test9Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_jor_tor/test9");
        startActivity(intent);
        // If an ad shows here, its dismiss callback starts a fresh load for the next handler that
        // shows one.
        this.showInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Relies on onCreate having assigned both ad fields. It frees whichever interstitial
        // instance is current, including one reloaded by the dismiss listener.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
