/*
 * Shows a screen of three test entries with a navigation drawer, a bottom banner ad and an
 * interstitial ad. onCreate wires the toolbar and drawer, then builds the banner and starts
 * loading the interstitial. The interstitial field is shared by its listener, showInterstitialAd
 * and onDestroy. Each test button starts DisplayTestsActivity with a "name" extra for one
 * urdu_mozakr_moans test, and only the second also asks for the interstitial. Drawer items open
 * the home screen, store pages, an about page or a share chooser.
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

public class MozakrMoansActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Log lines from this screen are tagged with MainActivity's simple name rather than this
     * class's, so filter logcat by that tag.
     */
    private final String logTag = MainActivity.class.getSimpleName();
    /**
     * Kept as a field because onNavigationItemSelected closes this drawer after every choice.
     */
    private DrawerLayout drawerLayout;
    private AdView bannerAdView;
    /**
     * Overwritten on each loadInterstitialAd call; the listener, showInterstitialAd and onDestroy
     * all act on whatever instance the field holds at that moment.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply toolbar, drawerLayout, nav_view and banner_container. Every lookup
        // below assumes those ids exist with those view types.
        setContentView(R.layout.activity_mozakr_moans);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Tints the drawer icon with colorMenu so it matches the toolbar theme.
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(drawerToggle);
        // Runs after the listener is added so the icon reflects the drawer's current open or
        // closed state, including one restored after recreation.
        drawerToggle.syncState();

        // use this to request banner ad
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad ));
        // The test device is registered just above, before this banner is built or loaded, so its
        // first request already carries it; banner_ad supplies the placement id.
        bannerAdView = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner goes into the container before loadAd so it already has a place in the layout
        // when content arrives.
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        // Loading starts here so an ad may be ready by the time a test button calls
        // showInterstitialAd.
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // Builds a fresh ad from the interstitial_ad placement id and overwrites the field; in
        // this class it runs only from onCreate.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }


            // A shown ad is used up, so the body reloads through the field rather than the ad
            // argument, readying the next one for a later showInterstitialAd.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            // A failed load is only logged here; no retry is made from this callback.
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
        // The listener is attached before loadAd so the callbacks of this very load reach it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Safe to call at any time. It quietly does nothing when no ad exists or none is loaded yet,
     * and loads an invalidated one again. Callers never learn whether an ad appeared.
     */
    public void showInterstitialAd() {
        if (interstitialAd == null) {
            return;
        }
        // Do not show the ad if it is not loaded yet or has been invalidated
        if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            // Show the ad
            interstitialAd.show();
        } else if (interstitialAd.isAdInvalidated()) {
            // Cases: loaded and valid shows; invalidated reloads without showing, so that tap gets
            // no ad; not loaded and not invalidated matches neither branch and does nothing.
            interstitialAd.loadAd();
        }
    }
    public void test1Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        // The extra is a folder/test key, here urdu_mozakr_moans/test1, that DisplayTestsActivity
        // reads under "name".
        i.putExtra("name", "urdu_mozakr_moans/test1");
        startActivity(i);
    }
    public void test2Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "urdu_mozakr_moans/test2");
        startActivity(i);
        // The only test here that asks for an interstitial, and only after the test screen has
        // been started.
        showInterstitialAd();
    }
    public void test3Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "urdu_mozakr_moans/test3");
        startActivity(i);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids not listed match no case, yet the drawer is still closed and true returned.
        switch (item.getItemId()){
            case R.id.nav_menu1:
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.nav_menu2:
                try {
                    // The market scheme opens the store app on this package's page; the catch
                    // falls back to the web page when no app handles that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
                break;
            case R.id.nav_menu3:
                try {
                    // Searches the store for the publisher named in developer_name, with the same
                    // fallback to a web search.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:" + getString(R.string.developer_name) )));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name) )));
                }
                break;
            case R.id.nav_menu4:
                Intent intent = new Intent(this, DisplayVerticalActivity.class);
                // Reuses DisplayVerticalActivity, passing the about/about key as its content.
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String text = getString(R.string.share_txt) ;
                String subject = "Install App " + getString(R.string.app_name);
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The body is share_txt, a newline, then the web store link built above, so "Try
                // it" becomes "Try it" on one line and the link on the next.
                sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + appUrl);
                // The chooser lists every app that accepts plain text and lets the user pick one.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share using");
                startActivity(shareIntent);
                break;
        }
        // Closing after every choice keeps the drawer from still being open when the user comes
        // back to this screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the navigation view shows it as selected.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAdView.destroy();
        // Both ads are freed before super.onDestroy; both fields must already be set, which
        // onCreate does.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
