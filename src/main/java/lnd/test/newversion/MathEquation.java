/*
 * Screen listing five equation tests: each click handler starts DisplayTestsActivity with a path
 * under math/math_equation in the "name" extra, and tests 1, 3 and 5 then try an interstitial ad.
 * onCreate attaches a navigation drawer to the toolbar, adds a banner ad and begins the
 * interstitial load. The drawer's items open the home screen, the store, the about page or a share
 * chooser. The interstitial reloads after every dismissal, and onDestroy frees both ads, which it
 * expects onCreate to have made.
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
 * Listens to its own drawer; the listener is registered in onCreate.
 */
public class MathEquation extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Held so the drawer can be closed after any menu choice.
     */
    private DrawerLayout drawerLayout;

    private AdView bannerAdView;
    /**
     * Not set until loadInterstitialAd runs, which showInterstitialAd guards against.
     */
    private InterstitialAd interstitialAd;
    /**
     * The tag is MainActivity's name, so these logs share that tag.
     */
    private final String tag = MainActivity.class.getSimpleName();

    /**
     * Makes the interstitial for R.string.interstitial_ad, sets a listener that logs each event,
     * then loads; setting the listener before loadAd means the first load reports to it.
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
                // A new ad is requested on dismissal so the next qualifying test tap can show one.
                interstitialAd.loadAd();
            }

            // Failure is only logged; with no retry, no interstitial shows again on this screen.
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
        // Skips showing when the ad is missing or not yet loaded.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // An invalidated ad is reloaded instead of shown, so this tap gets no ad.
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

        // Ids not matched by any case do nothing but still close the drawer and return true.
        switch (item.getItemId()) {
            case R.id.nav_menu1:
                intent = new Intent(MathEquation.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                try {
                    // Opens the store app at this app's page, falling back to the web page when no
                    // app handles market: links.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
                break;
            case R.id.nav_menu3:
                try {
                    // Store search for the publisher in R.string.developer_name, with the same web
                    // fallback.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(intent);
                }
                break;
            case R.id.nav_menu4:
                intent = new Intent(MathEquation.this, DisplayVerticalActivity.class);
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                // The message is share_txt, a newline and the store URL, with "Install App" and
                // the app name as subject; the chooser picks the target.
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
        // Runs for every branch so the drawer is always closed after a tap.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }//end method

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_equation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle adds the drawer icon to the toolbar; the two strings are the accessibility
        // labels for opening and closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        toggle.getDrawerArrowDrawable().setColor(
                getResources().getColor(R.color.colorMenu));
        // Added as a listener so the icon follows the drawer; syncState aligns it with the
        // drawer's state now.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        //facebook ads
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));
        // The device id in resources is marked for test ads. The banner is made in code at 50dp
        // height and placed in banner_container before loading.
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
        // The View parameter fits the android:onClick signature and goes unused; the test screen
        // starts before any ad attempt.
        Intent intent = new Intent(MathEquation.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_equation/test1");
        startActivity(intent);
        // Tests 1, 3 and 5 try an interstitial; 2 and 4 do not.
        showInterstitialAd();
    }

    //test2
    public void test2Activity(View v) {
        Intent intent = new Intent(MathEquation.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_equation/test2");
        startActivity(intent);
    }

    //test3
    public void test3Activity(View v) {
        Intent intent = new Intent(MathEquation.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_equation/test3");
        startActivity(intent);
        showInterstitialAd();
    }

    //test4
    public void test4Activity(View v) {
        Intent intent = new Intent(MathEquation.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_equation/test4");
        startActivity(intent);
    }

    //test5
    public void test5Activity(View v) {
        Intent intent = new Intent(MathEquation.this, DisplayTestsActivity.class);
        intent.putExtra("name", "math/math_equation/test5");
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAdView.destroy();
        // Both ads must exist here, which is true after onCreate has completed.
        interstitialAd.destroy();
        super.onDestroy();
    }
}//end class
