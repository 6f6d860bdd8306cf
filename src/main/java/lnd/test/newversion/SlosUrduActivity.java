/*
 * Urdu lessons menu: each tap handler opens one lesson screen through an explicit Intent, and
 * eight of them (izafat, jor tor, mutzad, tafheem, mix, noun, verb, zamana) then call
 * showInterstitialAd. onCreate applies a bundled Urdu font to one button, then sets up a toolbar
 * with a back arrow, a navigation drawer whose items this class handles, and a 50dp banner, and it
 * begins the first interstitial load. The interstitialAd field links loadInterstitialAd,
 * showInterstitialAd, the listener's reload on dismissal and onDestroy. No ad is shown until a
 * load has completed.
 */
package lnd.test.newversion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Serves as its own drawer item listener once onCreate hands it to nav_view.
 */
public class SlosUrduActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The tag is MainActivity's simple name, so ad log lines from this screen are filed under that
     * name.
     */
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * Set by loadInterstitialAd in onCreate; showInterstitialAd checks for null, in case it is
     * called before that point.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.AdView bannerAd;
    private DrawerLayout drawerLayout;

    private void loadInterstitialAd() {
        // The placement id comes from the interstitial_ad string resource; this replaces the field
        // with a fresh ad object.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(tag, "Interstitial ad dismissed.");
                // Reloading here keeps one ad ready for the next lesson tap after the previous one
                // is closed.
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Nothing retries after an error, so shows are skipped until some later loadAd
                // succeeds.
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
        // The listener has to be set before loadAd, or the callbacks for this load would be
        // missed.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

    }

    public void showInterstitialAd() {
        // A tap made before any load has finished simply opens the lesson, with no ad and no
        // error.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // The SDK can invalidate an ad after it loads. Such an ad is skipped and loaded
        // again.
        if (interstitialAd.isAdInvalidated()) {
            interstitialAd.loadAd();
            return;
        }

        // Displays the ad; its dismissal callback then starts the next load.
        interstitialAd.show();
    }

    /**
     * Public and taking one View, as an XML android:onClick handler must; the view is unused. This
     * lesson opens without an interstitial.
     */
    public void arkanActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduArkanMilana.class);
        startActivity(intent);
    }

    public void correctSentencesActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduCorrectSentences.class);
        startActivity(intent);
    }

    /**
     * Closes the drawer and returns true for any item, including ids the switch does not list,
     * which then do nothing else.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()){
            case R.id.nav_menu1:
                intent = new Intent(SlosUrduActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_menu2:
                Intent rateintent;
                try {
                    // Tries the store app first; an ActivityNotFoundException means no app handles
                    // that scheme, so the catch opens the web listing for the same package name
                    // instead.
                    rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(rateintent);
                }
                catch (ActivityNotFoundException e) {
                    rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(rateintent);
                }
                break;
            case R.id.nav_menu3:
                Intent moreappsintent;
                try
                {
                    // Same two-step fallback, here searching the store for the developer_name
                    // publisher.
                    moreappsintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+getString(R.string.developer_name)));
                    startActivity(moreappsintent);
                }
                catch (ActivityNotFoundException e)
                {
                    moreappsintent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/search?q=pub:"+getString(R.string.developer_name)));
                    startActivity(moreappsintent);
                }
                break;
            case R.id.nav_menu4:
                intent = new Intent(SlosUrduActivity.this, DisplayVerticalActivity.class);
                // The about path is passed under the "name" key for DisplayVerticalActivity to
                // read.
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
                // The text is share_txt and the store link on a separate line; the subject is
                // "Install App " followed by app_name.
                shareintent.putExtra(android.content.Intent.EXTRA_TEXT, stringText + "\n" + appUrl);
                startActivity(Intent.createChooser(shareintent, "Share using"));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * This handler, like arkan, correct sentences, tahaji, mutradaf, ramooz, tafheem drama and
     * wahad jama, opens its screen without calling showInterstitialAd.
     */
    public void hamawazActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduHamAwazActivity.class);
        startActivity(intent);
    }

    public void haroofetahajiActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduTahaji.class);
        startActivity(intent);
    }

    /**
     * Here the lesson is started first and then a loaded interstitial is shown on top of it.
     */
    public void izafatActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduIzafatActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void jortorActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, JorTorActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void mutradafActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduMutradafActivity.class);
        startActivity(intent);
    }

    public void mutzadActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduMutzadActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's up button arrives here as android.R.id.home and finishes the screen; super
        // still sees the item and its result is returned.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slos_urdu);
        TextView txtMutradaf = findViewById(R.id.btnMutradaf);
        // Loads Noori.ttf from the assets fonts folder; Typeface.createFromAsset throws a
        // RuntimeException if the file is missing, so onCreate would stop here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Noori.ttf");
        // In this code the font is applied to btnMutradaf alone; other views keep the layout's
        // typeface.
        txtMutradaf.setTypeface(typeface);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // This arrow stays visible because the toggle's own drawer indicator is turned off a few
        // lines below.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Wiring the toolbar into the toggle is what makes setToolbarNavigationClickListener below
        // take effect once the indicator is disabled.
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

        // Marks the device whose id is in device_test_ad as a test device for the ad SDK, so it
        // gets test ads.
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad));

        // Instantiate an AdView object.
        bannerAd = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();

        // Begins the first interstitial load after the layout and banner are ready.
        loadInterstitialAd();
    }

    public void ramoozActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduRamoozActivity.class);
        startActivity(intent);
    }

    public void tafheemActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, TafheemActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void tafheemdramaActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduTafheemDramaActivity.class);
        startActivity(intent);
    }

    public void urdumixActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduMixActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void urdunounActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduNounActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void urduverbActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduVerbActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    public void wahadjamaActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, WahadJamaActivity.class);
        startActivity(intent);
    }

    public void zamanaActivity(View view) {
        Intent intent = new Intent(SlosUrduActivity.this, UrduZamanaActivity.class);
        startActivity(intent);
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAd.destroy();
        // Both ad objects are created in onCreate, so they are non-null by the time this runs
        // after a normal create.
        interstitialAd.destroy();
        // The superclass call comes after the ads are destroyed.
        super.onDestroy();
    }
}
