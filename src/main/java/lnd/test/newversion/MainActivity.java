/*
 * Runs the app's home screen. It starts the push notification library and the Audience Network ads
 * library, sets up the toolbar and side drawer, and shows a banner plus a reusable interstitial
 * ad. Buttons and drawer items lead to the three Slos screens, the store listing, a publisher
 * search, the about screen or a share sheet. The ad objects live in two fields created in
 * onCreate, reloaded by the interstitial listener and freed in onDestroy. Among the button
 * handlers, only englishslosActivity tries to show the interstitial.
 */
package lnd.test.newversion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Used as the log tag for every interstitial callback below.
     */
    private final String tag = MainActivity.class.getSimpleName();

    private DrawerLayout drawer;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;


    /**
     * Builds the single interstitial from the unit id string resource and requests its first load.
     * Call it once: a second call replaces the field, and onDestroy frees only the latest
     * instance.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
// Interstitial displayed callback
                Log.e(tag, "Interstitial ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
// Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.");
                // Requests the next ad when the shown one closes, so later show attempts can
                // succeed.
                interstitialAd.loadAd();
            }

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
        });
        // The load completes later through onAdLoaded or onError.
        interstitialAd.loadAd();
    }

    // Show Interstitial Ad
    public void showInterstitialAd() {
        // Returns without showing anything when the field is null or no ad has finished loading.
        // Callers have already started their screen, so nothing waits on the ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd();
                return;
            }
            interstitialAd.show();
        }
    }

    /**
     * Same drawer mapping as in JorTorActivity. Unknown ids still close the drawer and return
     * true, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.nav_menu1:
                // Starts a new MainActivity on top of this one. That instance runs all of onCreate
                // again, including the push and ad setup.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException exception) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.nav_menu3:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name))));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name))));
                }
                break;
            case R.id.nav_menu4:
                intent = new Intent(this, DisplayVerticalActivity.class);
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sharebody = getString(R.string.share_txt);
                String subject = "Install App " + getString(R.string.app_name);
                String appurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, sharebody + "\n" + appurl);
                intent = Intent.createChooser(intent, "Share using");
                startActivity(intent);
                break;

        }

        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Push setup runs before any view work. Incoming notifications are shown as system
        // notifications even while the app is in the foreground.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Turns off the push subscription when the user has disabled notifications for the app.
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        // Initializes the ads library before the banner and interstitial below are created.
        AudienceNetworkAds.initialize(this);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,  R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(this.getResources().getColor(R.color.colorMenu));
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Add the test device ids here
        AdSettings.addTestDevice(this.getResources().getString(R.string.device_test_ad));


        // The test device is registered above, before this first ad request.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
        loadInterstitialAd();
    }

    /**
     * The only button handler on this screen that tries the interstitial, and it does so after the
     * English screen has been started.
     */
    public void englishslosActivity(View view) {
        Intent intent;
        intent = new Intent(this, SlosEnglishActivity.class);
        startActivity(intent);
        this.showInterstitialAd();
    }

    public void mathslosActivity(View view) {
        Intent intent;
        intent = new Intent(this, SlosMathActivity.class);
        startActivity(intent);


    }


    /**
     * Same store-app-then-web fallback as the nav_menu2 drawer item.
     */
    public void ratebtnActivity(View view) {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException exception) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    }

    /**
     * Builds the same share text and chooser as the nav_share drawer item.
     */
    public void sharebtnActivity(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String sharebody = getString(R.string.share_txt);
        String subject = "Install App " + getString(R.string.app_name);
        String appurl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, sharebody + "\n" + appurl);
        intent = Intent.createChooser(intent, "Share using");
        startActivity(intent);

    }

    public void urdusolsActivity(View view) {
        Intent intent = new Intent(this, SlosUrduActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Relies on onCreate having assigned both fields, and frees the interstitial instance
        // currently held.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
