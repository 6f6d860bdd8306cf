/*
 * Shows a menu of English topics, with a back arrow in the toolbar, a swipe-open navigation
 * drawer, a bottom banner ad and an interstitial ad. onCreate sets up the toolbar so its arrow
 * finishes the screen, then builds and loads the banner and starts the first interstitial load.
 * Each topic button starts its own activity with no extras, and some also ask for the interstitial
 * through showInterstitialAd. The interstitial field is shared by its listener, showInterstitialAd
 * and onDestroy. Drawer choices open the home screen, store pages, an about page or a share
 * chooser.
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

public class SlosEnglishActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Log lines are tagged with MainActivity's simple name, not this class's, so logcat groups
     * them under that tag.
     */
    private final String logTag = MainActivity.class.getSimpleName();
    /**
     * Stored so onNavigationItemSelected can close the drawer after each choice.
     */
    private DrawerLayout drawerLayout;
    private AdView bannerAdView;
    /**
     * Replaced on every loadInterstitialAd call; the listener, showInterstitialAd and onDestroy
     * all use whichever instance it holds at the time.
     */
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_slos_english must provide toolbar, drawerLayout, nav_view and banner_container
        // with the view types used below.
        setContentView(R.layout.activity_slos_english);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The back arrow is set before the toolbar becomes the action bar; the toggle below then
        // keeps it rather than drawing the drawer icon.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.toolbartitlefont);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        // Colors the drawer icon with colorMenu, though with the indicator turned off below the
        // toolbar shows the back arrow instead.
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorMenu));
        drawerLayout.addDrawerListener(drawerToggle);
        // Syncs the toggle with the drawer's current state, including one restored after
        // recreation, before the indicator is switched off.
        drawerToggle.syncState();
        // The toolbar keeps the back arrow set above, and tapping it finishes this screen; the
        // drawer still opens by swiping.
        drawerToggle.setDrawerIndicatorEnabled(false);
        // With the indicator off, the toggle hands toolbar navigation taps to this listener, which
        // closes this screen.
        drawerToggle.setToolbarNavigationClickListener(view -> finish());

        // getSupportActionBar is non-null here because setSupportActionBar ran above; these calls
        // show the up affordance beside the title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // use this to request simple display ad
        AdSettings.addTestDevice(getResources().getString(R.string.device_test_ad ));
        // The test device was registered just above, before this banner exists, so its first
        // request already carries it; banner_ad gives the placement id.
        bannerAdView = new AdView(this, getResources().getString(R.string.banner_ad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Attached to the container before loading, so the ad has a place in the layout when it
        // arrives.
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        // The interstitial starts loading at screen creation so one may be ready for the first
        // topic that asks for it.
        loadInterstitialAd();
    }
    private void loadInterstitialAd() {
        // Builds a fresh ad from interstitial_ad and overwrites the field; here only onCreate
        // calls it.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }


            // A shown ad is spent once closed, so this reloads through the field, not the ad
            // argument, to ready the next one.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
                // Load a new interstitial ad
                interstitialAd.loadAd();
            }

            // The error is only logged; this callback makes no new load.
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
        // Attached before loadAd so this load's own callbacks reach the listener.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Shows only when an ad is loaded and not invalidated. An invalidated one is loaded again;
     * otherwise it returns without effect or signal.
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
            // Reloads without showing, so the tap that finds an invalidated ad gets none; a later
            // call may show the new one once it has loaded.
            interstitialAd.loadAd();
        }
    }

    /**
     * Each topic handler starts its own activity with no extras; this one and the next two never
     * ask for an ad.
     */
    public void engseriesActivity(View v) {
        Intent i = new Intent(this, EnglishSeries.class);
        startActivity(i);
    }

    public void engverbActivity(View v) {
        Intent i = new Intent(this, EnglishVerbs.class);
        startActivity(i);
    }

    public void identifysmallActivity(View v) {
        Intent i = new Intent(this, EngCapitalSmall.class);
        startActivity(i);
    }

    public void useverbsActivity(View v) {
        Intent i = new Intent(this, EngUseVerbsActivity.class);
        startActivity(i);
        // Asked for after startActivity, so the topic screen is already requested when the ad is
        // tried.
        showInterstitialAd();

    }
    /**
     * Digraphs, trigraphs, blends, adjectives, prepositions, comprehension, is/am/are and
     * common/proper nouns each ask for an interstitial after starting.
     */
    public void digraphActivity(View v) {
        Intent i = new Intent(this, EngDigraphActivity.class);
        startActivity(i);
        showInterstitialAd();
    }
    public void trigraphActivity(View v) {
        Intent i = new Intent(this, EngTrigraphActivity.class);
        startActivity(i);
        showInterstitialAd();
    }

    public void initialblendsActivity(View v) {
        Intent i = new Intent(this, EngBlendsActivity.class);
        startActivity(i);
        showInterstitialAd();
    }
    public void adjectiveActivity(View v) {
        Intent i = new Intent(this, EngAdjectiveActivity.class);
        startActivity(i);
        showInterstitialAd();
    }

    public void prepositionsActivity(View v) {
        Intent i = new Intent(this, EngPrepositionsActivity.class);
        startActivity(i);
        showInterstitialAd();
    }
    public void comprehensionAppActivity(View v) {
        Intent i = new Intent(this, EnglishComprehension.class);
        startActivity(i);
        showInterstitialAd();
    }

    public void isamareActivity(View v) {
        Intent i = new Intent(this, IsAmAreActivity.class);
        startActivity(i);
        showInterstitialAd();
    }

    public void commonproperActivity(View v) {
        Intent i = new Intent(this, EngCommonProperActivity.class);
        startActivity(i);
        showInterstitialAd();
    }

    /**
     * Articles and reading start their screens with no ad request.
     */
    public void articlesActivity(View v) {
        Intent i = new Intent(this, EngArticlesActivity.class);
        startActivity(i);
    }
    public void readingActivity(View v) {
        Intent i = new Intent(this, EngReadingActivity.class);
        startActivity(i);
    }
    /**
     * Spelling and alphabetical order each ask for an interstitial after starting.
     */
    public void spellingActivity(View v) {
        Intent i = new Intent(this, SpellingActivity.class);
        startActivity(i);
        showInterstitialAd();
    }

    public void alphabeticalorderActivity(View v) {
        Intent i = new Intent(this, EngOrderActivity.class);
        startActivity(i);
        showInterstitialAd();
    }

    /**
     * Sentence order and singular/plural start their screens without asking for an ad.
     */
    public void sentencearrangeActivity(View v) {
        Intent i = new Intent(this, EngSentenceOrderActivity.class);
        startActivity(i);
    }
    public void engsingpActivity(View v) {
        Intent i = new Intent(this, EnglishSingularPlural.class);
        startActivity(i);
    }

    /**
     * Punctuation asks for an interstitial after its screen is started.
     */
    public void punctuationActivity(View v) {
        Intent i = new Intent(this, EngPunctuationsActivity.class);
        startActivity(i);
        showInterstitialAd();
    }

    public void engmixActivity(View v) {
        Intent i = new Intent(this, EngMixActivity.class);
        startActivity(i);
        showInterstitialAd();
        showInterstitialAd();
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id matching no case does nothing, yet the drawer is still closed and true returned.
        switch (item.getItemId()){
            case R.id.nav_menu1:
                // Starts the home screen on top; this one is not finished.
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.nav_menu2:
                try {
                    // Opens this package's page in the store app; the catch opens the web page
                    // when no app handles the market scheme.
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
                    // Searches the store for the publisher in developer_name, with the same web
                    // fallback.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:" + getString(R.string.developer_name) )));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/search?q=pub:" + getString(R.string.developer_name) )));
                }
                break;
            case R.id.nav_menu4:
                Intent intent = new Intent(this, DisplayVerticalActivity.class);
                // The about page is DisplayVerticalActivity with the about/about key.
                intent.putExtra("name", "about/about");
                startActivity(intent);
                break;
            case R.id.nav_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The body is share_txt, a newline, then the web store link for this package; the
                // subject adds app_name after "Install App ".
                String text = getString(R.string.share_txt) ;
                String subject = "Install App " + getString(R.string.app_name);
                String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + appUrl);
                // The chooser lets the user send the text with any app that takes plain text.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share using");
                startActivity(shareIntent);
                break;
        }
        // Closing after every choice keeps the drawer from still being open when the user returns.
        drawerLayout.closeDrawer(GravityCompat.START);
        // true marks the item as handled, so the navigation view shows it selected.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the home item in case the up action arrives through the options menu; the
        // toolbar listener set in onCreate also finishes the screen.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        // The item still goes to super after finish, and super's result is what is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, so they are freed with it.
        bannerAdView.destroy();
        // Frees the interstitial along with the banner before super.onDestroy; both fields are set
        // in onCreate.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
