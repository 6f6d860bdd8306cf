/*
 * Runs the subtraction menu screen. Each of five test buttons starts DisplayTestsActivity with a
 * "name" extra that names its content, such as "subtraction/test2". onCreate builds the toolbar,
 * the navigation drawer and a banner ad, then starts loading a full-screen interstitial ad.
 * Buttons 1, 3 and 5 then call showInterstitialAd, which shows that ad only once it has loaded.
 * The drawer's items lead home, to the store rating and publisher pages, to an about screen, or to
 * a share sheet. onDestroy frees both ads, so it depends on onCreate having created them.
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
 * The activity handles its own drawer item clicks, so onCreate can register it with the
 * NavigationView as `this`.
 */
public class SubtractionActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    private AdView adView;
    /**
     * Stays null until loadInterstitialAd runs from onCreate. showInterstitialAd checks for null,
     * but onDestroy does not.
     */
    private InterstitialAd interstitialAd;
    /**
     * The tag comes from MainActivity's class name, so log lines from this screen appear under
     * that name and not under SubtractionActivity.
     */
    private final String logTag = MainActivity.class.getSimpleName();
    // Navigation drawer
    private DrawerLayout drawerLayout;

    /**
     * Creates the interstitial with the unit id from string resources, attaches the listener and
     * starts loading. Loading is asynchronous: the ad becomes showable only after onAdLoaded
     * fires, and until then showInterstitialAd does nothing.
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

            // Starting a new load here means a later test button finds a loaded ad again after the
            // user closes the current one.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            // The failure is only logged and no new load is started here, so isAdLoaded stays
            // false and later show calls are skipped.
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

        // This is the first request. The call returns at once and the outcome arrives through the
        // listener above.
        interstitialAd.loadAd();
    }

    /**
     * Shows the ad only if it exists, has loaded and is not invalidated. For an invalidated ad it
     * starts a reload and shows nothing this time. In any other state it silently does nothing, so
     * test buttons can call it without checks.
     */
    public void showInterstitialAd(){
        if (interstitialAd != null && interstitialAd.isAdLoaded()){
            // If ad is loaded, show it.
            if (interstitialAd.isAdInvalidated()){
                // Do not show the ad if it has been invalidated.
                interstitialAd.loadAd();
                // Returning here skips show for this call. The reload fills the same object, so a
                // later button press can display it.
                return;
            }
            interstitialAd.show();
        }
    }

    /**
     * Called by the NavigationView when a drawer entry is tapped. Each case starts another screen
     * or app, then the drawer is closed.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intentHome, intentShare, intentMoreApps, intentRating, intentAbout;
        switch (item.getItemId()){
            case R.id.nav_menu1:
                intentHome = new Intent(this,MainActivity.class);
                startActivity(intentHome);
                break;
            case R.id.nav_menu2:
                // rating
                try {
                    // The market scheme is opened by an installed store app. If no app handles it,
                    // startActivity throws ActivityNotFoundException, which is caught below.
                    intentRating = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intentRating);
                } catch (ActivityNotFoundException activityNotFoundException){
                    // The fallback opens the same app listing as an https web page in whatever app
                    // handles web links.
                    intentRating = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intentRating);
                }
                break;
            case R.id.nav_menu3:
                // others Apps

                try {
                    // Searches the store for every app listed under the publisher name held in the
                    // developer_name string.
                    intentMoreApps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intentMoreApps);
                } catch (ActivityNotFoundException activityNotFoundException){
                    intentMoreApps = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intentMoreApps);
                }

                break;
            case R.id.nav_menu4:
                // about
                intentAbout = new Intent(this, DisplayVerticalActivity.class);
                // The "name" extra is the same key the test buttons pass to DisplayTestsActivity;
                // here it selects the about content.
                intentAbout.putExtra("name","about/about");
                startActivity(intentAbout);
                break;

            case R.id.nav_share:
                intentShare = new Intent(Intent.ACTION_SEND);
                intentShare.setType("text/plain");

                String shareBody = getString(R.string.share_txt);
                String shareSubject = "Install App " + getString(R.string.app_name);
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();//share link
                intentShare.putExtra(Intent.EXTRA_SUBJECT,shareSubject);
                intentShare.putExtra(Intent.EXTRA_TEXT,shareBody + "\n" + appUrl);
                // Wrapping the intent in a chooser makes the system ask which app to share with.
                // The text sent is the share_txt string, a newline, then the store link built from
                // the package name.
                intentShare = Intent.createChooser(intentShare,"Share using");
                startActivity(intentShare);

                break;
        }
        // This runs after every case and also for ids no case matches, so any tap closes the
        // drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as handled and selected.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_subtraction);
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
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,
                R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        // coloring menu items
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        // adding drawer layout toggle
        drawerLayout.addDrawerListener(toggle);
        // syncState runs after the toggle is registered so the toolbar icon matches the drawer's
        // current open or closed state.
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
     * Public, void and taking one View: the signature an XML onClick handler needs. It passes
     * "subtraction/test1" as the "name" extra, then asks for the interstitial.
     */
    public void test1Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name","subtraction/test1");
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * Unlike tests 1, 3 and 5, this button opens its test without calling showInterstitialAd.
     */
    public void test2Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name","subtraction/test2");
        startActivity(intent);

    }
    /**
     * Same flow as test1Activity, with "subtraction/test3" as the content name, followed by an
     * interstitial attempt.
     */
    public void test3Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name","subtraction/test3");
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * Opens "subtraction/test4" with no interstitial.
     */
    public void test4Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name","subtraction/test4");
        startActivity(intent);
    }
    /**
     * Opens "subtraction/test5", then tries the interstitial as tests 1 and 3 do.
     */
    public void test5Activity(View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name","subtraction/test5");
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        adView.destroy();
        // Both ad fields are used without null checks, so this relies on onCreate having reached
        // loadInterstitialAd.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
