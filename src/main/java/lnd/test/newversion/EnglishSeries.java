/*
 * Presents a screen of four tests from one series, with a navigation drawer, a banner ad and a
 * full-screen interstitial ad. onCreate builds the toolbar and drawer, marks this device for test
 * ads, loads the banner and creates the interstitial. The interstitial lives in one field that
 * showInterstitialAd, its own listener and onDestroy all use. Each test handler starts
 * DisplayTestsActivity with a "name" extra holding that test's path, and some then try to show the
 * interstitial. Drawer items open another screen, the store page, a store search or a share
 * chooser, and the drawer is closed afterwards.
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

public class EnglishSeries extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawerLayout;
    /**
     * The tag comes from MainActivity, not this class, so log lines from this screen appear under
     * MainActivity's simple name.
     */
    private final String logTag = MainActivity.class
            .getSimpleName();
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Builds a new interstitial for the placement ID in the interstitial_ad string, attaches the
     * listener and starts loading. The result arrives later through onAdLoaded or onError, so the
     * ad is not ready when this returns.
     */
    private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Loading the next ad as soon as one closes lets a later showInterstitialAd find
                // one ready. This reads the field, so it reloads whichever ad the field holds at
                // that moment.
                interstitialAd.loadAd();
            }

            // A failed load is only logged and nothing retries it, so showInterstitialAd does
            // nothing until some later loadAd succeeds.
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
        };
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();

    }

    public void showInterstitialAd(){
        // Before onCreate has run, or while a load is still pending, this test fails and nothing
        // is shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd();
                return;
            }
            interstitialAd.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected( MenuItem menuItem) {
        Intent intent;
        // An id with no case starts nothing, but the drawer is still closed and true is returned.
        switch (menuItem.getItemId()) {

            case R.id.nav_menu1:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_menu2:
                Intent rateApp;
                // A market: link opens the store app. If no app handles it, startActivity throws
                // ActivityNotFoundException and the web page for the same package opens instead.
                try {
                    rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName()));
                    startActivity(rateApp);
                } catch (ActivityNotFoundException e) {
                    rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName()));
                    startActivity(rateApp);
                }
                break;

            case R.id.nav_menu3:
                Intent similarApps;
                try {
                    // Searches the store for apps by the publisher in developer_name, trying the
                    // store app first and the web second, as the rating item does.
                    similarApps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+ getString(R.string.developer_name)));
                    startActivity(similarApps);
                } catch (ActivityNotFoundException e) {
                    similarApps = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:"+ getString(R.string.developer_name)));
                    startActivity(similarApps);
                }
                break;

            case R.id.nav_menu4:
                intent = new Intent(this, DisplayVerticalActivity.class);
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;

            case R.id.nav_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = getString(R.string.share_txt);
                String shareSub = "Install App " + getString(R.string.app_name);
                String app_url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, (shareBody + "\n" + app_url));
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;

        }

        drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below reads from it.
        setContentView(R.layout.activity_english_series);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // for drawer menu icon
        ActionBarDrawerToggle mDrawerToggle;
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(mDrawerToggle);
        // Sets the menu icon to match the drawer's current open or closed state once the listener
        // is attached.
        mDrawerToggle.syncState();

        //For test ads
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        // For banner ad
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner joins its container before loading, so it appears in place when the load
        // completes.
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        //for interstitial ad.
        loadInterstitialAd();
    }


    /**
     * Has the public void(View) shape of a layout onClick handler. The "name" extra tells
     * DisplayTestsActivity which test to open, and an interstitial is then offered if one is
     * ready.
     */
    public void test1Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_complete_series/test1");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * This handler and test4Activity start their test without trying to show an interstitial.
     */
    public void test2Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_complete_series/test2");
        startActivity(intent);

    }

    public void test3Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_complete_series/test3");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test4Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_complete_series/test4");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Both fields are assigned in onCreate, and super.onDestroy runs only after both ads are
        // released.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
