/*
 * Shows a list of fifteen timed-reading math tests with a navigation drawer, a bottom banner ad
 * and an interstitial ad. onCreate sets up the toolbar and drawer, then creates and loads the
 * banner and starts the first interstitial load. The interstitial field is shared by its listener,
 * showInterstitialAd and onDestroy, and the listener reloads it whenever a shown ad is closed.
 * Each test button starts DisplayTestsActivity with a "name" extra of the form
 * math/math_readtime/testN, and odd-numbered buttons also ask for the interstitial. Drawer choices
 * open the home screen, store pages, an about page or a share chooser.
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

public class ReadTimeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tags every log line with MainActivity's simple name, not this class's, so logcat output from
     * this screen appears under that tag.
     */
    private final String logTag = MainActivity.class.getSimpleName();
    /**
     * Held so onNavigationItemSelected can close the drawer after any choice.
     */
    private DrawerLayout drawerLayout;
    private AdView bannerAdView;
    /**
     * Replaced by each loadInterstitialAd call; the listener, showInterstitialAd and onDestroy
     * read this field, so they always act on the latest instance.
     */
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_read_time must hold the same view ids as the other screens (toolbar,
        // drawerLayout, nav_view, banner_container), or the lookups below fail.
        setContentView(R.layout.activity_read_time);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        // Colors the drawer icon with colorMenu.
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(drawerToggle);
        // Called after the toggle is registered so the icon shows the drawer's real state,
        // including a state restored after recreation.
        drawerToggle.syncState();



        // use this to request simple display ad
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad ));
        // addTestDevice above runs before this banner exists, so even the first request carries
        // the test device; banner_ad gives the placement id.
        bannerAdView = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Added to the container before loading, so the view is in the layout when the ad content
        // arrives.
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        // The interstitial starts loading at screen creation, giving it time before the first
        // odd-numbered test tap.
        loadInterstitialAd();
    }
    private void loadInterstitialAd() {
        // Each call makes a new ad from interstitial_ad and overwrites the field; here it is
        // called only once, from onCreate.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }


            // After a shown ad is closed it cannot be shown again, so this reloads through the
            // field, not the ad argument, to have the next one ready.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            // Only logs the failure; this callback starts no new load.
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
        // Set before loadAd so the load's own success or error reaches this listener.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Shows only a loaded, still valid ad. An invalidated one is reloaded without being shown, so
     * that call shows nothing; a null field or an ad still loading returns with no effect, and
     * callers get no signal either way.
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
            interstitialAd.loadAd();
        }
    }
    /**
     * Odd-numbered tests (1, 3, 5, up to 15) ask for an interstitial after starting their screen;
     * even ones never do, so at most every other tap can bring an ad.
     */
    public void test1Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        // The "name" extra is a folder/test key read by DisplayTestsActivity; the number after
        // test matches the method name.
        i.putExtra("name", "math/math_readtime/test1");
        startActivity(i);
        // Asked for after startActivity, so the test screen is already requested when the ad is
        // tried.
        showInterstitialAd();
    }

    /**
     * Even-numbered test: starts its screen with no ad request.
     */
    public void test2Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test2");
        // No showInterstitialAd here, unlike test1 and test3 on either side.
        startActivity(i);
    }

    public void test3Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test3");
        startActivity(i);
        showInterstitialAd();
    }

    public void test4Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test4");
        startActivity(i);
    }

    public void test5Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test5");
        startActivity(i);
        showInterstitialAd();
    }

    public void test6Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test6");
        startActivity(i);
    }

    public void test7Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test7");
        startActivity(i);
        showInterstitialAd();
    }

    public void test8Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test8");
        startActivity(i);
    }

    public void test9Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test9");
        startActivity(i);
        showInterstitialAd();
    }

    public void test10Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        // Key math/math_readtime/test10; the pattern holds for every number from 1 through 15.
        i.putExtra("name", "math/math_readtime/test10");
        startActivity(i);
    }

    public void test11Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test11");
        startActivity(i);
        showInterstitialAd();
    }

    public void test12Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test12");
        startActivity(i);
    }

    public void test13Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test13");
        startActivity(i);
        showInterstitialAd();
    }

    public void test14Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test14");
        startActivity(i);
    }

    public void test15Activity(View v) {
        Intent i = new Intent(this, DisplayTestsActivity.class);
        i.putExtra("name", "math/math_readtime/test15");
        startActivity(i);
        // The last test is odd-numbered, so it also asks for an interstitial.
        showInterstitialAd();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id matching no case takes no action, but the drawer is still closed and true still
        // returned.
        switch (item.getItemId()){
            case R.id.nav_menu1:
                // Opens the home screen on top of this one; this screen is not finished.
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.nav_menu2:
                try {
                    // Tries the store app first through the market scheme for this package; the
                    // catch opens the web store page when no app can handle it.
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
                    // Looks up every app by the publisher in developer_name, falling back to the
                    // web search when the store app is missing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:" + getString(R.string.developer_name) )));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name) )));
                }
                break;
            case R.id.nav_menu4:
                Intent intent = new Intent(this, DisplayVerticalActivity.class);
                // The about page reuses DisplayVerticalActivity with the about/about key.
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // share_txt comes first in the body, followed by a newline and the web store link
                // for this package.
                String text = getString(R.string.share_txt) ;
                String subject = "Install App " + getString(R.string.app_name);
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + appUrl);
                // Wraps the send intent in a chooser so the user picks any app that takes plain
                // text.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share using");
                startActivity(shareIntent);
                break;
        }
        // Runs after every choice, so the drawer never stays open behind a started screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        // true tells the navigation view the item was handled and should be shown as selected.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAdView.destroy();
        // The interstitial is freed along with the banner before super.onDestroy; both fields are
        // set in onCreate.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
