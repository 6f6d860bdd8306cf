/*
 * Runs a menu screen of ten tests, each button starting DisplayTestsActivity with a "name" extra
 * of the form "urdu/urdu_tafheem/testN". onCreate sets up the toolbar, the navigation drawer with
 * this activity as its click listener, and a banner ad, then starts loading an interstitial ad.
 * Even-numbered buttons (2, 4, 6, 8, 10) also call showInterstitialAd after starting their test.
 * The listener reloads the interstitial when it is dismissed, so it can be shown again later.
 * Drawer entries open the home screen, store pages, the about screen or a share sheet, and
 * onDestroy frees both ads created in onCreate.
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
 * The activity is registered as the NavigationView's listener in onCreate, so drawer taps arrive
 * at onNavigationItemSelected below.
 */
public class TafheemActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // Navigation drawer
    private DrawerLayout drawerLayout;
    private AdView adView;
    /**
     * Assigned in loadInterstitialAd during onCreate. Until then it is null, which
     * showInterstitialAd tolerates and onDestroy does not.
     */
    private InterstitialAd interstitialAd;
    /**
     * The log tag is MainActivity's simple name, so messages from this screen are filed under that
     * tag.
     */
    private final String logTag = MainActivity.class.getSimpleName();

    /**
     * Builds the interstitial from the interstitial_ad string resource, attaches a listener that
     * only logs events except on dismissal, and requests an ad. The request is asynchronous:
     * isAdLoaded turns true only after onAdLoaded.
     */
    private void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            // Requesting a fresh ad after the user closes one keeps a loaded ad ready for the next
            // even-numbered test button.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            // A load failure is logged but not retried here, so showInterstitialAd keeps skipping
            // until some other path starts a load.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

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

        // Starts the first load. The result is reported later to the listener set above.
        interstitialAd.loadAd();
    }

    /**
     * Shows an ad only if it has loaded and is not invalidated. An invalidated one is loaded
     * again; in every other case it does nothing, so it is harmless to call at any time.
     */
    public void showInterstitialAd() {
        // The null check comes first, so isAdLoaded is never called before loadInterstitialAd has
        // created the object.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // If ad is loaded, show it.
            if (interstitialAd.isAdInvalidated()) {
                // Do not show the ad if it has been invalidated.
                interstitialAd.loadAd();
                // Leaving here means the invalidated ad is not shown. The new load refills it for
                // a later call.
                return;
            }
            interstitialAd.show();
        }
    }

    /**
     * Handles drawer taps by item id. Each case launches its target, then the drawer closes and
     * true is returned so the item counts as handled.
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
                    // market: links are handled by an installed store app. Without one,
                    // startActivity throws ActivityNotFoundException and the catch below uses the
                    // web address.
                    intentRating = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intentRating);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    // This is the same listing as the line above, built from this app's package
                    // name, opened as an https page.
                    intentRating = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intentRating);
                }
                break;
            case R.id.nav_menu3:
                // others Apps

                try {
                    // The publisher search uses the developer_name string, falling back to the web
                    // search below if no store app can open it.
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
                // "about/about" is passed under the same "name" key that test buttons use, here
                // read by DisplayVerticalActivity.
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
                // The chooser lets the user pick a target app on every share. The body is the
                // share_txt string, a newline, then the store link.
                intentShare = Intent.createChooser(intentShare, "Share using");
                startActivity(intentShare);

                break;
        }
        // Closing the drawer here covers every id, matched or not.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This inflates activity_tafheem. The view ids looked up below must exist in that layout,
        // or findViewById returns null.
        setContentView(R.layout.activity_tafheem);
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
        // Called after addDrawerListener so the hamburger or arrow icon reflects the drawer's
        // state at creation.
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
     * Has the public void (View) shape an XML onClick handler needs. It starts
     * DisplayTestsActivity with "urdu/urdu_tafheem/test1" and shows no interstitial.
     */
    public void test1Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test1");
        startActivity(intent);
    }

    /**
     * Opens test2, then tries the interstitial; only even-numbered tests do this in this screen.
     */
    public void test2Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test2");
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * Opens "urdu/urdu_tafheem/test3" without an ad.
     */
    public void test3Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test3");
        startActivity(intent);
    }
    /**
     * Opens test4, then calls showInterstitialAd, which does nothing unless an ad has loaded.
     */
    public void test4Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test4");
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * Odd-numbered, so no ad: starts "urdu/urdu_tafheem/test5".
     */
    public void test5Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test5");
        startActivity(intent);
    }

    /**
     * Opens test6, followed by an interstitial attempt.
     */
    public void test6Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test6");
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * Opens "urdu/urdu_tafheem/test7" only.
     */
    public void test7Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test7");
        startActivity(intent);
    }
    /**
     * Opens test8, then tries the interstitial.
     */
    public void test8Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test8");
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * Opens "urdu/urdu_tafheem/test9" with no ad call.
     */
    public void test9Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test9");
        startActivity(intent);
    }
    /**
     * The last test; being even-numbered, it also calls showInterstitialAd after starting.
     */
    public void test10Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "urdu/urdu_tafheem/test10");
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        adView.destroy();
        // Neither ad field is null-checked, so this assumes onCreate ran to its end and created
        // both ads.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
