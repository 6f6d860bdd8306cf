/*
 * Offers six tests under math/math_wp_add, each button starting DisplayTestsActivity with its path
 * under the extra "name". onCreate sets up the toolbar, the drawer toggle and a 50 dp banner, then
 * builds one interstitial and begins loading it. That interstitial field is shared by the
 * listener, which reloads it on dismissal, and by showInterstitialAd, which the second, fourth and
 * sixth buttons call after starting their test. Drawer choices lead to the home screen, the store
 * listing, the publisher's apps, the about page or a share sheet, and onDestroy releases both ads.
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

public class MathWpAdditionActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * A field so the drawer can be closed from onNavigationItemSelected.
     */
    private DrawerLayout drawerLayout;

    /**
     * Assigned in loadInterstitialAd from onCreate; the listener and showInterstitialAd both read
     * this one field.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept so the banner can be destroyed in onDestroy.
     */
    private AdView bannerAd;

    private final String logTag = MainActivity.class.getSimpleName();

    /**
     * Builds the interstitial for R.string.interstitial_ad, attaches the listener, then loads.
     * Attaching first means the load's result callbacks are not missed.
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
                // Reloading here keeps one ad queued: after test 2 shows the ad and it is closed,
                // test 4 can show a new one once the load finishes.
                Log.e(logTag, "Interstitial ad dismissed.");
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Nothing reloads on failure, so the skip in showInterstitialAd applies from then
                // on unless loadAd is called again.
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
     * Shows an ad only if one is loaded and not invalidated; otherwise the click opens the test
     * and an invalidated ad is loaded again.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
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
        // Inflating the layout comes first; every findViewById below depends on it.
        setContentView(R.layout.activity_math_wp_addition);

        Toolbar toolbar = findViewById(R.id.toolbar);
        //for setting font
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        //for drawer layout
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Binds the toolbar's home icon to the drawer; the two strings describe open and close for
        // accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        //for changing color
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        // The toggle listens to the drawer to animate its icon, and syncState sets the icon to the
        // drawer's present state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Makes the device named by R.string.device_test_ad receive test ads rather than live
        // ones.
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        //Load the banner ad.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerLayout = findViewById(R.id.banner_container);
        // Attached to its container before loading, at the fixed 50 dp banner height.
        bannerLayout.addView(bannerAd);
        bannerAd.loadAd();

        // The interstitial load begins here, so a test tapped right after the screen opens may
        // find no ad ready and skip it.
        loadInterstitialAd();
    }

    /**
     * Opens test 1 with no ad attempt; the clicked View is ignored.
     */
    public void test1Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_wp_add/test1");
        startActivity(in);
    }

    public void test2Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_wp_add/test2");
        startActivity(in);
        // Even-numbered tests here start the test and then try the interstitial; odd-numbered ones
        // only start the test.
        showInterstitialAd();
    }

    public void test3Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_wp_add/test3");
        startActivity(in);
    }

    public void test4Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_wp_add/test4");
        startActivity(in);
        showInterstitialAd();
    }

    public void test5Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_wp_add/test5");
        startActivity(in);
    }

    public void test6Activity(View v) {
        Intent in = new Intent(this, DisplayTestsActivity.class);
        in.putExtra("name", "math/math_wp_add/test6");
        startActivity(in);
        showInterstitialAd();
    }

    /**
     * Any id, matched or not, ends with the drawer closed and true returned, so the tapped item is
     * shown as selected.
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
        // Destroys the ads before the superclass teardown; both fields must have been set in
        // onCreate, or this throws.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
