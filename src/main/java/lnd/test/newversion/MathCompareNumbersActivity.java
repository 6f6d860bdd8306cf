/*
 * Screen listing five number-comparison tests: each click handler starts DisplayTestsActivity with
 * a path under math/math_compare_number in the "name" extra, and tests 1, 3 and 5 then try to show
 * an interstitial ad. onCreate links the toolbar to a navigation drawer whose items go home, to
 * the store, to the about page or to a share chooser. onCreate also adds a banner ad and begins
 * loading the interstitial, which is reloaded after each dismissal. onDestroy releases both ads
 * and expects onCreate to have created them.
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

/**
 * Acts as its own drawer item listener, set in onCreate.
 */
public class MathCompareNumbersActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept so onNavigationItemSelected can close the drawer after a tap.
     */
    private DrawerLayout drawerLayout;

    private AdView bannerAdView;
    /**
     * Null until loadInterstitialAd runs; showInterstitialAd returns early in that case.
     */
    private InterstitialAd interstitialAd;
    /**
     * Logs go under MainActivity's simple name, not this class's.
     */
    private final String tag = MainActivity.class.getSimpleName();

    /**
     * Builds the interstitial from R.string.interstitial_ad, hooks up a listener that logs each
     * event, then loads; the listener is in place before loadAd so its callbacks are received.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.");
                // Loads a new ad as soon as the shown one is closed, so a later test tap has one
                // ready.
                interstitialAd.loadAd();
            }

            // Errors are logged without a retry, so after a failed load no interstitial appears
            // again on this screen.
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
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();
    }

    //Interstitial
    public void showInterstitialAd() {
        // Returns without showing when the ad was never created or has not finished loading.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // A loaded ad that is no longer valid is replaced by a new load rather than shown, so this
        // call shows nothing.
        if (interstitialAd.isAdInvalidated()) {
            interstitialAd.loadAd();
            return;
        }
        //Show interstitial ad
        interstitialAd.show();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;

        // Without a default branch, unknown ids fall through to closing the drawer and returning
        // true.
        switch (item.getItemId()) {
            case R.id.nav_menu1:
                intent = new Intent(MathCompareNumbersActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                try {
                    // Tries the store app first; ActivityNotFoundException means no app takes
                    // market: links, so the web store page is opened instead.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
                break;
            case R.id.nav_menu3:
                try {
                    // Searches the store for the publisher named in R.string.developer_name, with
                    // the same fallback to the web.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intent);
                }
                break;

            case R.id.nav_menu4:
                intent = new Intent(MathCompareNumbersActivity.this, DisplayVerticalActivity.class);
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                // Sends share_txt plus a newline and this app's store URL, with a subject built
                // from app_name, through a chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareText = getString(R.string.share_txt);
                String sub = "Install App " + getString(R.string.app_name);
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\n" + appUrl);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;
        }//end switch
        // Closing here covers every branch, including ids not listed above.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }//end method

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_compare_numbers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle shows the menu icon in the toolbar and opens or closes the drawer; the
        // strings describe those two actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        toggle.getDrawerArrowDrawable().setColor(
                getResources().getColor(R.color.colorMenu));
        // Listening to the drawer lets the icon track it; syncState then matches the icon to the
        // drawer's present state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        //facebook ads
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));
        // The test device id from resources makes that device receive test ads. The banner is
        // created in code at 50dp height and added to banner_container before it loads.
        bannerAdView = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        //interstitial
        loadInterstitialAd();
        //end facebook ads

    }

    //test1
    public void test1Activity(View v) {
        // The View argument matches the android:onClick signature and is not read; the test is
        // started before any ad is attempted.
        Intent intent = new Intent(MathCompareNumbersActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_compare_number/test1");
        startActivity(intent);
        // Only tests 1, 3 and 5 try an interstitial here.
        showInterstitialAd();
    }

    //test2
    public void test2Activity(View v) {
        Intent intent = new Intent(MathCompareNumbersActivity.this, DisplayTestsActivity.class);
        // Starts the test with no ad attempt.
        intent.putExtra("name", "math/math_compare_number/test2");
        startActivity(intent);
    }

    //test3
    public void test3Activity(View v) {
        Intent intent = new Intent(MathCompareNumbersActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_compare_number/test3");
        startActivity(intent);
        showInterstitialAd();
    }

    //test4
    public void test4Activity(View v) {
        Intent intent = new Intent(MathCompareNumbersActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_compare_number/test4");
        startActivity(intent);
    }

    //test5
    public void test5Activity(View v) {
        Intent intent = new Intent(MathCompareNumbersActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_compare_number/test5");
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAdView.destroy();
        // Assumes both ads exist, as they do once onCreate has finished; each is released before
        // super.onDestroy().
        interstitialAd.destroy();
        super.onDestroy();
    }
}//end class
