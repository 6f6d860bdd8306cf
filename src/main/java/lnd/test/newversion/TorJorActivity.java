/*
 * Runs a menu screen of sixteen tests. Each button starts DisplayTestsActivity with a "name" extra
 * "urdu_tor_jor/testN", and even-numbered buttons (2 through 16) then call showInterstitialAd.
 * onCreate wires the toolbar and navigation drawer, adds a banner ad to the banner_container
 * layout and begins loading an interstitial ad. The interstitial's listener requests a new ad
 * whenever one is dismissed, and showInterstitialAd shows an ad only once it has loaded and is
 * still valid. The drawer leads home, to store pages, to the about screen or to a share sheet.
 * onDestroy frees the ads created in onCreate.
 */
package lnd.test.newversion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements the drawer's item listener itself; onCreate passes `this` to the NavigationView.
 */
public class TorJorActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * The banner is created and attached to the layout in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    /**
     * Null until onCreate calls loadInterstitialAd. After that the same object is reloaded on
     * dismissal and on invalidation.
     */
    private InterstitialAd interstitialAd;
    /**
     * Uses MainActivity's simple name as the tag, so logs from this screen carry that name.
     */
    private final String logTag = MainActivity.class.getSimpleName();
    // Navigation drawer
    private DrawerLayout drawerLayout;

    /**
     * Creates the interstitial for the unit id in the interstitial_ad string, sets the listener
     * below and requests an ad. The request completes later; only after onAdLoaded does isAdLoaded
     * report true.
     */
    private void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // The displayed and dismissed events are logged at error level, while load, click and
            // impression events use debug.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            // Loading again once the ad is closed lets a later even-numbered test button show
            // another one.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            // Only logs the error message. No new request is made here, so the ad stays unloaded
            // and show calls are skipped.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // After this callback, showInterstitialAd can display the ad.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

                Log.d(logTag, "Interstitial ad impression logged!");
            }
        });

        // Sends the first ad request. It returns immediately and the listener receives the result.
        interstitialAd.loadAd();
    }

    /**
     * Shows the interstitial only when it exists, has loaded and is not invalidated. An
     * invalidated ad is reloaded and not shown. In all other cases nothing happens, so the test
     * buttons call it without checks.
     */
    public void showInterstitialAd() {
        // The null test short-circuits, so isAdLoaded is not reached before the object has been
        // created.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // If ad is loaded, show it.
            if (interstitialAd.isAdInvalidated()) {
                // Do not show the ad if it has been invalidated.
                interstitialAd.loadAd();
                // Skips show for an invalidated ad. The loadAd above prepares it for the next
                // call.
                return;
            }
            // Show is reached only when both checks above pass.
            interstitialAd.show();
        }
    }

    /**
     * Dispatches drawer taps by item id to a new screen, a store page or a share sheet. It then
     * closes the drawer and returns true so the tap counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intentHome, intentShare, intentMoreApps, intentRating, intentAbout;
        switch (item.getItemId()) {
            case R.id.nav_menu1:
                intentHome = new Intent(this, MainActivity.class);
                startActivity(intentHome);
                break;
            case R.id.nav_menu2:
                // rating
                try {
                    // A market: link opens in an installed store app. If none can handle it,
                    // ActivityNotFoundException is caught and the https page below is used
                    // instead.
                    intentRating = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intentRating);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    // The web fallback shows the same listing, built from this app's package name.
                    intentRating = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intentRating);
                }
                break;
            case R.id.nav_menu3:
                // others Apps

                try {
                    // Searches the store by the publisher name in developer_name, with the web
                    // search below as the fallback.
                    intentMoreApps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intentMoreApps);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    intentMoreApps = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intentMoreApps);
                }

                break;
            case R.id.nav_menu4:
                // about
                intentAbout = new Intent(this, DisplayVerticalActivity.class);
                // DisplayVerticalActivity receives "about/about" under the "name" key, the same
                // key the test buttons use.
                intentAbout.putExtra("name", "about/about");
                startActivity(intentAbout);
                break;

            case R.id.nav_share:
                intentShare = new Intent(Intent.ACTION_SEND);
                intentShare.setType("text/plain");

                String shareBody = getString(R.string.share_txt);
                String shareSubject = "Install App " + getString(R.string.app_name);
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();//share link
                intentShare.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                intentShare.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + appUrl);
                // createChooser asks the user which app to share with. The text is share_txt, a
                // newline, then the store link.
                intentShare = Intent.createChooser(intentShare, "Share using");
                startActivity(intentShare);

                break;
        }
        // Runs after every branch, and for unmatched ids as well, so the drawer always closes.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the activity_tor_jor layout before any findViewById below, since lookups need the
        // inflated views.
        setContentView(R.layout.activity_tor_jor);
        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        // adding toolbar to activity
        setSupportActionBar(toolbar);

        // Navigation drawer
        drawerLayout = findViewById(R.id.drawerLayout);
        // Navigation View with item selected listener
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // ActionBarDrawerToggle opens / closes the drawer from the toolbar
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // coloring menu items
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        // adding drawer layout toggle
        drawerLayout.addDrawerListener(toggle);
        // Runs after the toggle is added as a drawer listener so the toolbar icon starts in step
        // with the drawer.
        toggle.syncState();
        // ---------------- Adding Ads in between
        // Test Device ID
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));
        //        Ad Banner
        adView = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
        // Ad Interstitial
        loadInterstitialAd();
    }

    /**
     * Public void with one View: the form an XML onClick handler takes. It opens
     * "urdu_tor_jor/test1" with no interstitial.
     */
    public void test1Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test1");
        startActivity(intent);
    }

    /**
     * Opens test2, then calls showInterstitialAd, as every even-numbered test here does.
     */
    public void test2Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test2");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens "urdu_tor_jor/test3" only.
     */
    public void test3Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test3");
        startActivity(intent);
    }


    /**
     * Opens test4, followed by an interstitial attempt that is skipped if no ad has loaded.
     */
    public void test4Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test4");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * No ad for this odd-numbered test; it starts "urdu_tor_jor/test5".
     */
    public void test5Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test5");
        startActivity(intent);
    }

    /**
     * Opens test6, then tries the interstitial.
     */
    public void test6Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test6");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens "urdu_tor_jor/test7" only.
     */
    public void test7Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test7");
        startActivity(intent);
    }

    /**
     * Opens test8, then tries the interstitial.
     */
    public void test8Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test8");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens "urdu_tor_jor/test9" with no ad call.
     */
    public void test9Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test9");
        startActivity(intent);
    }

    /**
     * Opens test10, then tries the interstitial.
     */
    public void test10Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test10");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens "urdu_tor_jor/test11" only.
     */
    public void test11Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test11");
        startActivity(intent);
    }

    /**
     * Opens test12, then tries the interstitial.
     */
    public void test12Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test12");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens "urdu_tor_jor/test13" only.
     */
    public void test13Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test13");
        startActivity(intent);
    }

    /**
     * Opens test14, then tries the interstitial.
     */
    public void test14Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test14");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens "urdu_tor_jor/test15" only.
     */
    public void test15Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test15");
        startActivity(intent);
    }

    /**
     * Opens test16, the last test, then calls showInterstitialAd like the other even-numbered
     * buttons.
     */
    public void test16Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu_tor_jor/test16");
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        adView.destroy();
        // Neither ad field is null-checked here, so this depends on onCreate having created the
        // banner and the interstitial.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
