/*
 * Shows a list of thirteen verb tests under a toolbar with a navigation drawer, a banner ad and an
 * interstitial ad. onCreate wires the toolbar, drawer and toggle, registers the test device, loads
 * the banner and starts loading the interstitial. The interstitial is one field shared by
 * showInterstitialAd, a listener that reloads it after each close, and onDestroy. Each of the
 * thirteen handlers opens DisplayTestsActivity with a "name" extra of english/eng_verbs/testN.
 * Seven of them (tests 1, 2, 4, 7, 9, 11 and 13) then ask for an interstitial. The drawer handler
 * opens the chosen screen, store page, store search or share chooser, and always closes the
 * drawer.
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

public class EnglishVerbs extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    /**
     * Built from MainActivity's class, so log output from this screen carries MainActivity's
     * simple name as its tag.
     */
    private final String logTag = MainActivity.class
            .getSimpleName();

    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Assigns a new interstitial for the interstitial_ad placement, sets its listener and starts
     * an asynchronous load. Success or failure is reported later through onAdLoaded or onError,
     * not by this call.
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
                // Reloads after each dismissal so the next handler that calls showInterstitialAd
                // can usually find an ad ready. The call goes through the field, not the
                // callback's ad argument.
                interstitialAd.loadAd();
            }

            // A failure is only logged and nothing retries it, so show calls do nothing until some
            // later load, such as one after a dismissal, succeeds.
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
     * Shows nothing unless the ad is loaded and not invalidated, and loads an invalidated one
     * again, so it is safe to call on every tap.
     */
    public void showInterstitialAd(){
        // While loading is still under way, or before onCreate has set the field, this condition
        // is false and the tap shows no ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                // An ad that has expired since loading is not shown. A new load is started and
                // this call returns at once, so this tap shows nothing.
                interstitialAd.loadAd();
                return;
            }
            interstitialAd.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected( MenuItem menuItem) {
        Intent intent;
        // Unlisted ids hit no case and start nothing, but the drawer is still closed below and
        // true is still returned.
        switch (menuItem.getItemId()) {

            case R.id.nav_menu1:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_menu2:
                Intent rateApp;
                try {
                    // The market: URI is handled by the store app. If none is installed,
                    // startActivity throws ActivityNotFoundException and the catch opens the
                    // store's web page for the same package.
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
                    // Looks up every app by the publisher in developer_name, with the same
                    // store-app-then-website order as the rating item.
                    similarApps = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+ getString(R.string.developer_name)));
                    startActivity(similarApps);
                } catch (ActivityNotFoundException e) {
                    similarApps = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:"+ getString(R.string.developer_name)));
                    startActivity(similarApps);
                }
                break;

            case R.id.nav_menu4:
                intent = new Intent(this, DisplayVerticalActivity.class);
                // The about content is shown in DisplayVerticalActivity, selected by the "name"
                // extra in the same way as the tests.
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
                // The text is share_txt, a line break, then the store link. For a package named
                // a.b, it ends in details?id=a.b, and createChooser lets the user pick the target
                // app.
                shareIntent.putExtra(Intent.EXTRA_TEXT, (shareBody + "\n" + app_url));
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);

        // Returning true reports the item as handled, so the NavigationView shows it as the
        // selected entry.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come first, since each findViewById below looks up a view from this layout.
        setContentView(R.layout.activity_english_verbs);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);

        // The toolbar is made the action bar before the toggle is built, because the toggle puts
        // its menu icon on this toolbar.
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // for drawer menu icon
        ActionBarDrawerToggle mDrawerToggle;
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(mDrawerToggle);
        // After the toggle starts listening, syncState sets its icon to the drawer's current open
        // or closed state.
        mDrawerToggle.syncState();

        //For test ads
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        // For banner ad
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner is attached before loading, so it fills the container once an ad arrives.
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        //for interstitial ad.
        loadInterstitialAd();
    }

    /**
     * Public with one View parameter, the shape a layout onClick handler needs. It opens test1 and
     * then offers an interstitial if one is loaded and valid.
     */
    public void test1Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test1");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Like test1Activity, this offers an interstitial after opening its test.
     */
    public void test2Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test2");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens test3 only, with no interstitial attempt.
     */
    public void test3Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test3");
        startActivity(intent);

    }

    /**
     * Opens test4, then offers an interstitial.
     */
    public void test4Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test4");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Test5 and test6 both open without an ad attempt, so two taps in a row here show no
     * interstitial.
     */
    public void test5Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test5");
        startActivity(intent);
    }

    public void test6Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test6");
        startActivity(intent);

    }

    /**
     * Opens test7 and offers an interstitial. From here to test13, the odd-numbered handlers offer
     * one and the even-numbered ones do not.
     */
    public void test7Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test7");
        startActivity(intent);
        showInterstitialAd();
    }


    public void test8Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test8");
        startActivity(intent);
    }

    public void test9Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test9");
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Opens test10 only.
     */
    public void test10Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test10");
        startActivity(intent);

    }

    public void test11Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test11");
        startActivity(intent);
        showInterstitialAd();
    }

    public void test12Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test12");
        startActivity(intent);

    }

    /**
     * Opens the last test, test13, and offers an interstitial.
     */
    public void test13Activity( View view) {
        Intent intent = new Intent(this, DisplayTestsActivity.class);
        intent.putExtra("name", "english/eng_verbs/test13");
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Frees the interstitial created in onCreate. super.onDestroy comes last, after both ads
        // are released.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
