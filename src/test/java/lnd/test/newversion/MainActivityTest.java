/*
 * Covers the home screen: it is the launcher activity, its toolbar title, drawer, banner ad and
 * push-library settings. It then checks where the English, Math, Urdu, Rate and Share buttons
 * lead. Rate is run a second time with only a browser able to open links, to check the web
 * fallback.
 */
package lnd.test.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdView;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric resets the app between tests, so the interstitial count and the activity-check
 * setting start fresh in each test.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Web fallback for Rate and the link at the end of the share text.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=lnd.test.newversion";

    /**
     * Clicks the first button whose text matches ignoring case, so "English" also finds "ENGLISH",
     * and returns the single intent it started; no match fails the test.
     */
    private Intent click(Activity home, String label) {
        for (Button button : Screens.buttons(home)) {
            if (button.getText().toString().equalsIgnoreCase(label)) {
                button.performClick();
                return Screens.started(home);
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void launcherOpensHomeWithToolbarDrawerBannerAndPush() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the intent a launcher would use, taken from the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        AppCompatActivity home = Screens.start(launch);
        // The title is read from the support action bar, so the toolbar must be set as the action
        // bar.
        assertEquals("Practice Tests", home.getSupportActionBar().getTitle().toString());
        assertTrue(home.findViewById(R.id.drawerLayout) instanceof DrawerLayout);
        LinearLayout banner = home.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // These two push-library settings are read back after the home screen has started.
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.getInFocusDisplaying());
        assertTrue(OneSignal.getUnsubscribeWhenNotificationsAreDisabled());
    }

    @Test
    public void homeButtonsOpenTheLessonMenusAndEnglishShowsTheInterstitial() {
        Activity home = Screens.start(MainActivity.class);
        // English is the only home button that shows an interstitial.
        assertEquals(SlosEnglishActivity.class.getName(), click(home, "English").getComponent().getClassName());
        // The count is a running total for this test: 1 after English, and still 1 after Math and
        // Urdu, because those two show none.
        assertEquals(1, Screens.interstitialsShown());
        assertEquals(SlosMathActivity.class.getName(), click(home, "Math").getComponent().getClassName());
        assertEquals(SlosUrduActivity.class.getName(), click(home, "Urdu").getComponent().getClassName());
        assertEquals(1, Screens.interstitialsShown());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        Activity home = Screens.start(MainActivity.class);
        Intent rate = click(home, "Rate");
        // With activity checks off, the market-scheme start is recorded, so the store-app choice
        // comes first.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=lnd.test.newversion"), rate.getData());

        // The setting stays for the rest of the test, so the second Rate click on the same home
        // screen can no longer open the store app and must open the web page.
        Screens.onlyBrowserOpens(STORE_PAGE);
        assertEquals(Uri.parse(STORE_PAGE), click(home, "Rate").getData());
    }

    @Test
    public void shareOffersAChooserOverTheAppsText() {
        Intent chooser = click(Screens.start(MainActivity.class), "Share");
        // Share wraps the SEND intent in a chooser and does not start it directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Same subject and text as the drawer's share item, which DrawerTest checks.
        assertEquals("Install App Practice Tests", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("English, Math and Urdu practice tests for school children.\n" + STORE_PAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
