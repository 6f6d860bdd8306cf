/*
 * Math menu screen: each tap handler opens one exercise screen through an explicit Intent, and ten
 * of them then call showInterstitialAd. onCreate builds the toolbar with a back arrow, a
 * navigation drawer whose items this class handles, and a 50dp banner ad, and it starts the first
 * interstitial load. The interstitialAd field is shared by loadInterstitialAd, showInterstitialAd,
 * the listener and onDestroy. An ad is shown only once a load has finished, and each dismissal
 * starts the next load. onDestroy releases both ads before the activity is torn down.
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
 * Acts as its own drawer listener; onCreate registers it with nav_view, so drawer taps arrive in
 * onNavigationItemSelected.
 */
public class SlosMathActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Log tag for the ad callbacks; it holds MainActivity's simple class name, so these lines are
     * logged under that name.
     */
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * Null until onCreate calls loadInterstitialAd; from then on the same object is reloaded and
     * shown for the life of this screen.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.AdView bannerAd;
    private DrawerLayout drawerLayout;

    private void loadInterstitialAd() {
        // Builds a new ad object for the placement id in the interstitial_ad string resource and
        // stores it in the field; the only call is from onCreate.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(tag, "Interstitial ad dismissed.");
                // Starts the next load as soon as an ad is closed, so a later tap can show
                // another; until that load finishes, showInterstitialAd returns early.
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged, with no retry here, so isAdLoaded stays false and
                // showInterstitialAd does nothing until some later loadAd succeeds.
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
        // The listener is attached before loadAd so the callbacks for this first load reach it.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

    }

    public void showInterstitialAd() {
        // Returns quietly if onCreate has not created the ad yet or no load has finished; the tap
        // then just opens the next screen with no ad.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // A loaded ad can still be invalidated by the SDK. Showing it then is skipped, and it
        // is loaded again.
        if (interstitialAd.isAdInvalidated()) {
            interstitialAd.loadAd();
            return;
        }

        // Shows the ad full screen; closing it fires onInterstitialDismissed, which loads the next
        // one.
        interstitialAd.show();
    }

    /**
     * A public void method taking a View is the shape an XML android:onClick handler needs; the
     * view is not read. The ad call comes after startActivity, so the exercise screen is launched
     * first and a loaded ad is then shown over it.
     */
    public void comparenumberActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathCompareNumbersActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void equationActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathEquation.class);
        startActivity(intent);
        showInterstitialAd();
    }
    public void evenoddActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathEvenOddActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void fouradditionActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathFourAdditionActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void foursubtractionActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathFourSubtractionActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void mathaddsubtractActivity(View view){
        Intent intent = new Intent(SlosMathActivity.this, MathAddSubtractActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * This handler, like those for geometry, mix, measurement, similar fractions, two-digit
     * multiply and the subtraction, division and multiplication word problems, opens its screen
     * without calling showInterstitialAd.
     */
    public void mathfractionsActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, FractionsActivity.class);
        startActivity(intent);
    }

    public void mathgeometryActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathGeometry.class);
        startActivity(intent);
    }

    public void mathmixActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathMixActivity.class);
        startActivity(intent);
    }

    public void mathreadtimeActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, ReadTimeActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void measurementrlActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathMeasurementRlActivity.class);
        startActivity(intent);
    }

    public void multiplydivideActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathMultiplyDivideActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }
    /**
     * An id not matched by the switch does nothing, but the drawer is still closed and true is
     * returned, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_menu1:
                // Opens MainActivity with no Intent flags; this screen is not finished, so it
                // stays beneath.
                intent = new Intent(SlosMathActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                Intent rateintent;
                try {
                    // First tries the store app's own URI scheme for this package's listing; if no
                    // app handles it, startActivity throws ActivityNotFoundException and the catch
                    // opens the same listing as a web page.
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
                    // Same fallback as the rating item, but this searches for apps under the
                    // developer_name string resource.
                    moreappsintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(moreappsintent);
                } catch (ActivityNotFoundException e) {
                    moreappsintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name)));
                    startActivity(moreappsintent);
                }
                break;
            case R.id.nav_menu4:
                intent = new Intent(SlosMathActivity.this, DisplayVerticalActivity.class);
                // The about screen is told which content to show through the "name" extra, here
                // the about/about path.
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
                // The body is share_txt, a newline, then the store link; for example, share_txt
                // "Try this app" gives that line followed by the link on the next line.
                shareintent.putExtra(android.content.Intent.EXTRA_TEXT, stringText + "\n" + appUrl);
                startActivity(Intent.createChooser(shareintent, "Share using"));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button arrives as android.R.id.home and finishes the screen; the item is still
        // passed on to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain toolbar, drawerLayout, nav_view and banner_container, since each
        // findViewById result below is used without a null check.
        setContentView(R.layout.activity_slos_math);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The back arrow is set before the toggle is built; the toggle's own indicator is turned
        // off below, so this arrow is the icon that stays on the toolbar.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // The toolbar keeps the back arrow set above, and tapping it finishes this screen; the
        // drawer still opens by swiping.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(view -> finish());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Registers the device id from the device_test_ad string with the ad SDK, so requests from
        // that device are served test ads.
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        // Instantiate an AdView object.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();

        // The first interstitial load starts last, after the banner request; until it finishes,
        // exercise taps open their screens with no ad.
        loadInterstitialAd();
    }

    public void placevalueActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathPlaceValueActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void similarfractionsActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathSimilarFractionsActivity.class);
        startActivity(intent);
    }

    public void twodigitmultipyActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathTwoMultiplyActivity.class);
        startActivity(intent);
    }

    public void wordproblemsubtractActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathWpSubtractActivity.class);
        startActivity(intent);
    }

    /**
     * Of the four word-problem handlers, this addition one alone calls showInterstitialAd.
     */
    public void wpadditionActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathWpAdditionActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void wpdivideActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathWpDivideActivity.class);
        startActivity(intent);
    }

    public void wpmultiplyActivity(View view) {
        Intent intent = new Intent(SlosMathActivity.this, MathWpMultiplyActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        interstitialAd.destroy();
        // The superclass teardown runs last, after both ads are released.
        super.onDestroy();
    }
}
