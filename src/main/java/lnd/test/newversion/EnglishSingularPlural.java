/*
 * Lists five plural-noun tests on a screen with a navigation drawer, a banner ad and an
 * interstitial ad. onCreate sets up the toolbar and drawer toggle, registers the test device, then
 * loads the banner and starts the interstitial's first load. That interstitial sits in one field
 * shared by showInterstitialAd, the listener that reloads it after each dismissal, and onDestroy.
 * Each test handler opens DisplayTestsActivity with a "name" extra under english/eng_plurals. The
 * odd-numbered handlers then ask for an interstitial. The drawer handler routes each menu item to
 * a screen, the store or a share chooser, then closes the drawer.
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

public class EnglishSingularPlural extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawerLayout;
    /**
     * Uses MainActivity's simple name as the tag, so this screen's log lines are filed under that
     * name.
     */
    private final String logTag = MainActivity.class
            .getSimpleName();
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Replaces the interstitial field with a new ad for the interstitial_ad placement and begins
     * loading. Readiness is reported only later through the listener, so an immediate show would
     * find nothing loaded.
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
                // Reloading right after dismissal means the same ad object is normally ready again
                // by the next test tap.
                interstitialAd.loadAd();
            }

            // Errors are logged without a retry, so after a failed load no interstitial appears
            // until another loadAd call succeeds.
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

    /**
     * Shows an ad only if one is loaded and still valid. An invalidated one is loaded again.
     */
    public void showInterstitialAd(){
        // A null field or a load still in progress both lead straight past this block, so taps
        // made early simply show no ad.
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
        // Menu ids not listed here match no case, so nothing starts, yet the drawer still closes
        // and the item counts as handled.
        switch (menuItem.getItemId()) {

            case R.id.nav_menu1:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_menu2:
                Intent rateApp;
                // The market: scheme targets the store app. When no app can handle it,
                // ActivityNotFoundException is caught and the same package's store web page opens
                // instead.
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
                    // The query is pub: followed by the developer_name string, first through the
                    // store app and, failing that, through the store website.
                    similarApps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+ getString(R.string.developer_name)));
                    startActivity(similarApps);
                } catch (ActivityNotFoundException e) {
                    similarApps = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:"+ getString(R.string.developer_name)));
                    startActivity(similarApps);
                }
                break;

            case R.id.nav_menu4:
                intent = new Intent(this, DisplayVerticalActivity.class);
                // The about page is shown by DisplayVerticalActivity, which learns what to display
                // from the same "name" extra the tests use.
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
                // The subject is "Install App " plus the app name. The text is share_txt, a
                // newline, and the store link, e.g. ...details?id=a.b for a package named a.b.
                shareIntent.putExtra(Intent.EXTRA_TEXT, (shareBody + "\n" + app_url));
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;

        }

        drawerLayout.closeDrawer(GravityCompat.START);

        // True tells the NavigationView the selection was handled, so the item is shown as
        // selected.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Setting the layout comes before any findViewById, since those lookups search this view
        // tree.
        setContentView(R.layout.activity_english_singular_plural);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        // The toolbar becomes the action bar before the toggle is created, because the toggle
        // draws its icon on it.
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // for drawer menu icon
        ActionBarDrawerToggle mDrawerToggle;
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(mDrawerToggle);
        // Makes the drawer icon reflect the drawer's present state now that the toggle listens for
        // changes.
        mDrawerToggle.syncState();

        //For test ads
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        // For banner ad
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner is attached to its container first, then loaded, so it fills that spot once
        // an ad arrives.
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        //for interstitial ad.
        loadInterstitialAd();
    }


    /**
     * Opens test1 and then offers an interstitial, which shows only if one is loaded and valid.
     */
    public void test1Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_plurals/test1");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens test2 without any interstitial, as does test4Activity.
     */
    public void test2Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_plurals/test2");
        startActivity(intent);

    }

    /**
     * Opens test3 and then offers an interstitial on the same terms as test1Activity.
     */
    public void test3Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_plurals/test3");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test4Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_plurals/test4");
        startActivity(intent);
    }

    /**
     * Opens test5 and offers an interstitial, so three of the five handlers do so.
     */
    public void test5Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_plurals/test5");
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Releases the interstitial, which onCreate created, before handing on to super.onDestroy.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
