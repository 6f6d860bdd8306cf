/*
 * Screen listing the addition and subtraction tests: each click handler opens DisplayTestsActivity
 * with a test path in the "name" extra, and six of the twelve then try to show a full-screen
 * interstitial ad. onCreate connects the toolbar to a navigation drawer, whose items go home, to
 * this app's store page, to the publisher's store listing, to the about page or to a share
 * chooser. onCreate also places a banner ad and starts the first interstitial load. The
 * interstitial is reloaded each time it is dismissed, and both ads are destroyed in onDestroy,
 * which relies on onCreate having created them.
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
 * Registers itself as the drawer's item listener in onCreate, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
public class MathAddSubtractActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate and kept as a field because onNavigationItemSelected closes the drawer after
     * handling a tap.
     */
    private DrawerLayout drawerLayout;

    private AdView bannerAdView;
    /**
     * Stays null until loadInterstitialAd runs at the end of onCreate; showInterstitialAd checks
     * for that case.
     */
    private InterstitialAd interstitialAd;
    /**
     * The log tag is MainActivity's simple name, so this screen's ad logs appear under that name
     * rather than its own.
     */
    private final String tag = MainActivity.class.getSimpleName();

    /**
     * Creates the interstitial for the placement id in R.string.interstitial_ad and attaches a
     * listener that only logs, apart from the reload on dismissal. It then starts the first load;
     * the listener is set before loadAd so no callback from that load is missed.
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
                // Reloading right after dismissal lets the next showInterstitialAd call find a
                // loaded ad; without it no second ad would be ready on this screen.
                interstitialAd.loadAd();
            }

            // A failed load is only logged and nothing here retries it, so showInterstitialAd
            // keeps returning early for the rest of this screen's life.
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
    public void showInterstitialAd(){
        // Nothing is shown while the ad is not yet created, still loading or failed to load; the
        // caller has already started its screen, so skipping the ad leaves that navigation
        // unchanged.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()){
            return;
        }
        // An ad that loaded but has since been invalidated is not shown; a fresh load starts
        // instead, so this tap shows nothing and a later tap may show the new ad.
        if (interstitialAd.isAdInvalidated()){
            interstitialAd.loadAd();
            return;
        }
        //Show interstitial ad
        interstitialAd.show();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;

        // There is no default branch: an unknown id starts nothing, but the drawer still closes
        // and the tap is still reported as handled.
        switch (item.getItemId()) {
            case R.id.nav_menu1:
                intent = new Intent(MathAddSubtractActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                try {
                    // The market: scheme opens the store app at this app's page; if no app handles
                    // it, ActivityNotFoundException sends the user to the same page on the web.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
                break;
            case R.id.nav_menu3:
                try {
                    // Same fallback as above, but this searches the store for everything under the
                    // publisher name in R.string.developer_name.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intent);
                }
                break;
            case R.id.nav_menu4:
                intent = new Intent(MathAddSubtractActivity.this, DisplayVerticalActivity.class);
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                // The shared text is share_txt, a newline, then the store URL built from
                // getPackageName(); the chooser asks the user for the target app each time.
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
        // Runs after every branch so the drawer is not left open over the screen that was just
        // started.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }//end method

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_add_subtract);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle;
        // The toggle puts the menu icon in the toolbar and opens or closes the drawer when it is
        // tapped; the two strings are the accessibility descriptions for those actions.
        toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        toggle.getDrawerArrowDrawable().setColor(
                getResources().getColor(R.color.colorMenu));
        // As a drawer listener the icon follows the drawer's motion; syncState then sets the icon
        // to match the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();


        //facebook ads
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));
        // The device id in R.string.device_test_ad is registered above so that device is served
        // test ads. The banner is built in code at a fixed 50dp height and added to
        // banner_container before its load starts.
        bannerAdView = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        //interstitial
        loadInterstitialAd();
        //end facebook ads
    }//end on create

    //test10
    public void test10Activity(View v) {
        // Each handler takes a View so it fits the android:onClick signature, and v is unused. The
        // test screen is started before any ad is tried, so navigation never waits on the ad.
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test10");
        startActivity(intent);
        // Tests 10, 12, 1, 4, 6 and 8 try an ad after starting; the other six start their test
        // without one.
        showInterstitialAd();
    }

    //test11
    public void test11Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test11");
        startActivity(intent);
    }

    //test12
    public void test12Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test12");
        startActivity(intent);
        showInterstitialAd();
    }

    //test1
    public void test1Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        // Paths follow math/math_addition_subtraction/testN, with N matching the handler's own
        // number.
        intent.putExtra("name", "math/math_addition_subtraction/test1");
        startActivity(intent);
        showInterstitialAd();
    }

    //test2
    public void test2Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test2");
        startActivity(intent);
    }

    //test3
    public void test3Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test3");
        startActivity(intent);
    }

    //test4
    public void test4Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test4");
        startActivity(intent);
        showInterstitialAd();
    }

    //test5
    public void test5Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test5");
        startActivity(intent);
    }

    //test6
    public void test6Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test6");
        startActivity(intent);
        showInterstitialAd();
    }

    //test7
    public void test7Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test7");
        startActivity(intent);
    }

    //test8
    public void test8Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test8");
        startActivity(intent);
        showInterstitialAd();
    }


    //test9
    public void test9Activity(View v) {
        Intent intent = new Intent(MathAddSubtractActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_addition_subtraction/test9");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAdView.destroy();
        // Both ad fields are dereferenced without a null check, which holds once onCreate has run
        // to the end; they are released before super.onDestroy().
        interstitialAd.destroy();
        super.onDestroy();
    }
}//end class
