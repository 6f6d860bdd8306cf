/*
 * Drives the navigation drawer on every screen that has one. Each item is picked from an opened
 * drawer, and the test checks which intent started and that the drawer slid shut. A second pass
 * turns on Robolectric activity checks so the store links cannot resolve. It then checks that the
 * web pages are opened instead.
 */
package lnd.test.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Shared with LessonMenusTest, which reuses this list to check ad teardown, so a new drawer
     * screen added here is covered by both tests.
     */
    static final List<Class<? extends Activity>> DRAWER_SCREENS = Arrays.asList(
            MainActivity.class, SlosEnglishActivity.class, SlosMathActivity.class, SlosUrduActivity.class,
            EnglishSeries.class, EnglishSingularPlural.class, EnglishVerbs.class, SpellingActivity.class,
            MathAddSubtractActivity.class, MathCompareNumbersActivity.class, MathEquation.class,
            MathTwoMultiplyActivity.class, MathWpAdditionActivity.class, MathWpDivideActivity.class,
            ReadTimeActivity.class, JorTorActivity.class, TafheemActivity.class, TorJorActivity.class,
            MozakrMoansActivity.class, SubtractionActivity.class);
    /**
     * Web fallback for the rate item; the share text ends with this same address.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=lnd.test.newversion";
    /**
     * Web fallback for the more-apps item; note that it uses plain http, not https.
     */
    private static final String PUBLISHER_PAGE = "http://play.google.com/store/search?q=pub:Practice Tests Developer";

    /** Opens the screen's drawer, picks the item and checks that it was handled and the drawer closed. */
    private static Intent pick(Activity screen, int item) {
        // Uses the same view ids on every screen in DRAWER_SCREENS, so each of those layouts must
        // define drawerLayout and nav_view.
        DrawerLayout drawer = screen.findViewById(R.id.drawerLayout);
        // Opened with no animation, so the drawer is fully open before the item is picked; only
        // the closing slide needs the frames below.
        drawer.openDrawer(Gravity.START, false);
        NavigationView navigation = screen.findViewById(R.id.nav_view);
        // Reads true only when the menu holds the item and its action was handled, so an id
        // missing from a screen's menu fails here.
        assertTrue(navigation.getMenu().performIdentifierAction(item, 0));
        // Sixty 16 ms frames give about 960 ms of main-looper time; each frame calls computeScroll
        // to move the closing slide forward, and without it the drawer would still report open.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // The screen's class name is the failure message, so a failure tells which of the twenty
        // screens left its drawer open.
        assertFalse(screen.getClass().getSimpleName(), drawer.isDrawerOpen(Gravity.START));
        // Takes the one intent this pick started and fails on zero or two, which keeps the five
        // picks on one screen from mixing their intents.
        return Screens.started(screen);
    }

    @Test
    public void everyDrawerItemStartsItsTargetAndCloses() {
        // A fresh screen is started for each class, and all five items are then picked on that
        // same instance, reopening its drawer each time.
        for (Class<? extends Activity> screenClass : DRAWER_SCREENS) {
            String where = screenClass.getSimpleName();
            Activity screen = Screens.start(screenClass);
            assertEquals(where, MainActivity.class.getName(), pick(screen, R.id.nav_menu1).getComponent().getClassName());
            // With activity checks off (the Robolectric default), the market-scheme start is
            // simply recorded, so the first choice shows up as is.
            assertEquals(where, Uri.parse("market://details?id=lnd.test.newversion"), pick(screen, R.id.nav_menu2).getData());
            assertEquals(where, Uri.parse("market://search?q=pub:Practice Tests Developer"), pick(screen, R.id.nav_menu3).getData());
            Intent about = pick(screen, R.id.nav_menu4);
            assertEquals(where, DisplayVerticalActivity.class.getName(), about.getComponent().getClassName());
            assertEquals(where, "about/about", about.getStringExtra("name"));
            // The share item starts a chooser; the SEND intent with the subject and text is
            // wrapped inside it as EXTRA_INTENT.
            Intent send = pick(screen, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(where, "Install App Practice Tests", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(where, "English, Math and Urdu practice tests for school children.\n" + STORE_PAGE,
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /**
     * Repeats the rate and more-apps picks on every screen with only the two web pages resolvable.
     */
    @Test
    public void rateAndMoreAppsFallBackToTheWebWithoutAStoreApp() {
        // From here on, starting an unresolvable intent throws, so the market-scheme URIs fail and
        // each screen must fall back to its web page.
        Screens.onlyBrowserOpens(STORE_PAGE, PUBLISHER_PAGE);
        for (Class<? extends Activity> screenClass : DRAWER_SCREENS) {
            Activity screen = Screens.start(screenClass);
            // The recorded intent carries the web page, so the screen caught the failed store
            // start and opened the page instead.
            assertEquals(Uri.parse(STORE_PAGE), pick(screen, R.id.nav_menu2).getData());
            assertEquals(Uri.parse(PUBLISHER_PAGE), pick(screen, R.id.nav_menu3).getData());
        }
    }
}
