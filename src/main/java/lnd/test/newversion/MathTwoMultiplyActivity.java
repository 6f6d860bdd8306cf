/*
 * Lists six tests under math/math_two_one_multiply and opens the chosen one in
 * DisplayTestsActivity, passing its path under the extra "name". onCreate wires the toolbar, the
 * navigation drawer and a banner ad, then creates one interstitial ad in a field and starts
 * loading it. showInterstitialAd reads that field, and the dismiss callback reloads the same
 * object so later taps can show another ad. Only the first, third and fifth test buttons try to
 * show the interstitial. Drawer items open the home screen, store pages, the about page or a share
 * sheet, and onDestroy frees both ads.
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

public class MathTwoMultiplyActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field because onNavigationItemSelected closes the drawer after handling any item.
     */
    private DrawerLayout drawerLayout;

    /**
     * Null until onCreate calls loadInterstitialAd; after that the same object is reloaded after
     * each dismissal rather than recreated.
     */
    private InterstitialAd interstitialAd;
    /**
     * Held only so onDestroy can destroy it; the view itself sits inside the banner container.
     */
    private AdView bannerAd;

    private final String logTag = MainActivity.class.getSimpleName();

    /**
     * Creates the interstitial for the id in R.string.interstitial_ad and starts its first load.
     * The listener is attached before loadAd so the outcome of this load, onAdLoaded or onError,
     * reaches it.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starts the next load as soon as the shown ad is closed, so isAdLoaded can turn
                // true again for a later tap. For example, tapping test 1 shows the ad, closing it
                // reloads, and test 3 can show once onAdLoaded has fired.
                Log.e(logTag, "Interstitial ad dismissed.");
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only logs; no new load is started here, so after a failed load the screen has no
                // interstitial until something calls loadAd again.
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Called after startActivity in the test handlers, so the test opens whether or not an ad is
     * ready. With no loaded ad it does nothing, which also covers a call made before onCreate has
     * created the ad.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // A loaded ad can go stale; show() is skipped for it, and it is loaded again.
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd();
                return;
            }
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_math_two_multiply);

        Toolbar toolbar = findViewById(R.id.toolbar);
        //for setting font
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        //for drawer layout
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Turns the toolbar's navigation icon into a drawer button; the two strings are the
        // accessibility descriptions for opening and closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        //for changing color
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        // Registered as a listener so the icon animates while the drawer slides; syncState then
        // matches the icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Registers the device whose id is in R.string.device_test_ad as a test device, so it
        // receives test ads instead of live ones.
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        //Load the banner ad.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerLayout = findViewById(R.id.banner_container);
        // The banner is placed in its container before loadAd, at a fixed height of 50 dp.
        bannerLayout.addView(bannerAd);
        bannerAd.loadAd();

        // Started last; the first test tap can only show an interstitial once this load has
        // completed.
        loadInterstitialAd();
    }

    /**
     * Each handler builds a fresh Intent for DisplayTestsActivity with the test's path under
     * "name"; the clicked View is not used.
     */
    public void test1Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_two_one_multiply/test1");
        startActivity(in);
        // Odd-numbered tests on this screen try the interstitial after starting the test;
        // even-numbered ones never do.
        showInterstitialAd();
    }

    public void test2Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_two_one_multiply/test2");
        startActivity(in);
    }

    public void test3Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_two_one_multiply/test3");
        startActivity(in);
        showInterstitialAd();
    }

    public void test4Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_two_one_multiply/test4");
        startActivity(in);
    }

    public void test5Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_two_one_multiply/test5");
        startActivity(in);
        showInterstitialAd();
    }

    public void test6Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_two_one_multiply/test6");
        startActivity(in);
    }

    /**
     * Whatever the id, including ids not listed in the switch, the drawer is closed afterwards and
     * true is returned, which shows the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent in;
        switch (menuItem.getItemId()) {
            case R.id.nav_menu1:
                in = new Intent(this, MainActivity.class);
                startActivity(in);
                break;
            case R.id.nav_menu2:
                try {
                    in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(in);
                } catch (ActivityNotFoundException anfe) {
                    in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(in);
                }
                break;
            case R.id.nav_menu3:
                try {
                    in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(in);
                } catch (ActivityNotFoundException anfe) {
                    in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(in);
                }
                break;
            case R.id.nav_menu4:
                in = new Intent(this, DisplayVerticalActivity.class);
                in.putExtra("name", "about/about");
                startActivity(in);
                break;
            case R.id.nav_share:
                in = new Intent(Intent.ACTION_SEND);
                in.setType("text/plain");
                String text = getString(R.string.share_txt);
                String subject = "Install App " + getString(R.string.app_name);
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                in.putExtra(Intent.EXTRA_SUBJECT, subject);
                in.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
                startActivity(Intent.createChooser(in, "Share using"));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Both ads are destroyed before super.onDestroy(); this relies on onCreate having assigned
        // both fields.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
