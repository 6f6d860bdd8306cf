/*
 * Spelling test menu: fifteen tap handlers each open DisplayTestsActivity with a "name" extra
 * holding one test path, english/eng_spelling/test1 to test15, and tests 1, 3, 5, 7, 11, 13 and 15
 * then call showInterstitialAd. onCreate sets up a toolbar whose navigation icon is the drawer
 * toggle, registers this class as drawer item listener, adds a 50dp banner and starts the first
 * interstitial load. The interstitialAd field is shared by the load, show and destroy paths, and
 * each dismissal reloads it. onDestroy releases both ads.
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
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;

/**
 * Receives the drawer's item taps through onNavigationItemSelected after onCreate registers it.
 */
public class SpellingActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds MainActivity's simple name, so the ad callback logs from this screen carry that tag.
     */
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * Null until loadInterstitialAd runs in onCreate; after that, this one object is reused for
     * every load and show.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.AdView bannerAd;
    private DrawerLayout drawerLayout;

    private void loadInterstitialAd() {
        // Creates the ad for the interstitial_ad placement id and stores it in the field that
        // showInterstitialAd reads.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(tag, "Interstitial ad dismissed.");
                // A closed ad is reloaded at once, so a later test tap has a chance to show
                // another.
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged; with no retry here, isAdLoaded stays false and later
                // shows are skipped.
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(tag, "Interstitial ad impression logged!");
            }
        };
        // Setting the listener first means the callbacks from this initial load are delivered.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

    }

    public void showInterstitialAd() {
        // With no ad object or no finished load, the test still opens, just without an ad.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // Ads invalidated after loading are not shown; this method loads them again.
        if (interstitialAd.isAdInvalidated()) {
            interstitialAd.loadAd();
            return;
        }

        // After this, closing the ad triggers the reload in onInterstitialDismissed.
        interstitialAd.show();
    }

    /**
     * Every path closes the drawer and returns true; ids outside the switch only close it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_menu1:
                // Starts MainActivity with no flags and leaves this screen on the back stack.
                intent = new Intent(SpellingActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                Intent rateintent;
                try {
                    // The store app's URI scheme is tried first; when no app can handle it, the
                    // ActivityNotFoundException is caught and the same listing opens as a web
                    // page.
                    rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(rateintent);
                } catch (ActivityNotFoundException e) {
                    rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(rateintent);
                }
                break;
            case R.id.nav_menu3:
                Intent moreappsintent;
                try {
                    // Works like the rating item but searches by the developer_name publisher
                    // string.
                    moreappsintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(moreappsintent);
                } catch (ActivityNotFoundException e) {
                    moreappsintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(moreappsintent);
                }
                break;
            case R.id.nav_menu4:
                intent = new Intent(SpellingActivity.this, DisplayVerticalActivity.class);
                // DisplayVerticalActivity is given the about/about path under the "name" key.
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                Intent shareintent;
                shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                String stringText = getString(R.string.share_txt);
                String shareSub = "Install App " + getString(R.string.app_name);
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                // Wrapping the send Intent in a chooser makes the system list the sharing apps on
                // each use instead of using a default.
                shareintent.putExtra(android.content.Intent.EXTRA_TEXT, stringText + "\n" + appUrl);
                startActivity(Intent.createChooser(shareintent, "Share using"));
                break;
        }
        // Runs after any item, so the drawer never stays open behind a newly started screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to provide toolbar, drawerLayout, nav_view and banner_container, as each
        // lookup below is used unchecked.
        setContentView(R.layout.activity_spelling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // No back arrow or finish listener is set on this toolbar, so the toggle's drawer icon
        // fills the navigation slot and a tap opens or closes the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(toggle);
        // Matches the icon to the drawer's current open or closed state; the listener added just
        // before keeps it updated as the drawer slides.
        toggle.syncState();

        // Registers the id in device_test_ad so the ad SDK serves test ads on that device.
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        // Instantiate an AdView object.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();

        // The interstitial load starts at the end of setup; taps made before it finishes show no
        // ad.
        loadInterstitialAd();
    }

    /**
     * The public void signature with one View fits an XML android:onClick handler; the view is
     * unused. The receiving screen gets the test path under "name"; test10 opens with no
     * interstitial.
     */
    public void test10Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test10");
        startActivity(intent);
    }

    /**
     * The test screen is started before showInterstitialAd, so a loaded ad appears over it.
     */
    public void test11Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test11");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test12Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test12");
        startActivity(intent);
    }

    public void test13Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test13");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test14Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test14");
        startActivity(intent);
    }

    public void test15Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test15");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Test 1 also calls showInterstitialAd; tests 2, 4, 6, 8, 9, 10, 12 and 14 do not.
     */
    public void test1Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test1");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test2Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test2");
        startActivity(intent);
    }

    public void test3Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test3");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test4Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test4");
        startActivity(intent);
    }

    public void test5Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test5");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test6Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test6");
        startActivity(intent);
    }

    public void test7Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test7");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test8Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test8");
        startActivity(intent);
    }

    /**
     * The path follows the same english/eng_spelling/testN pattern, with N from 1 to 15.
     */
    public void test9Activity(View view) {

        Intent intent = new Intent(SpellingActivity.this, DisplayTestsActivity.class);
        intent.putExtra("name","english/eng_spelling/test9");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Both ads are created in onCreate and are released here together with the screen.
        interstitialAd.destroy();
        // The superclass teardown runs after the ads are destroyed.
        super.onDestroy();
    }
}
