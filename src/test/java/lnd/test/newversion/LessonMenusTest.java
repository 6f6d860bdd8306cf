/*
 * Opens the three lesson menus and clicks every topic button in order. For each button it checks
 * the target class, that the manifest can resolve it, and whether one interstitial appeared. It
 * also checks the Urdu font on one button. Every drawer screen is then torn down to check that its
 * banner and interstitial ads end invalidated.
 */
package lnd.test.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Each menu is checked against a fixed list, so reordering a menu's buttons means reordering its
 * list and its ad string together.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonMenusTest {
    /** Each menu's topics in button order, and which of them show the interstitial (A) after opening. */
    private static void checkMenu(Class<? extends Activity> menuClass, String ads, Class<?>... topics) {
        // ads holds one character per button: 'A' expects exactly one interstitial after that
        // click and any other character expects none.
        Activity menu = Screens.start(menuClass);
        // Buttons come from a walk of the whole view tree, so any extra button in the layout
        // breaks the count check that follows.
        List<Button> buttons = Screens.buttons(menu);
        assertEquals(topics.length, buttons.size());
        for (int i = 0; i < topics.length; i++) {
            // interstitialsShown closes any open dialog and returns the running total, so the
            // difference across the click counts only that click's interstitials.
            int shownBefore = Screens.interstitialsShown();
            buttons.get(i).performClick();
            // The intent is consumed here, so the next button starts from an empty queue.
            Intent intent = Screens.started(menu);
            String where = menuClass.getSimpleName() + " button " + (i + 1);
            assertEquals(where, topics[i].getName(), intent.getComponent().getClassName());
            // With activity checks off the click never fails on its own, so this resolve catches a
            // target missing from the manifest.
            assertNotNull(where, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
            assertEquals(where, ads.charAt(i) == 'A' ? 1 : 0, Screens.interstitialsShown() - shownBefore);
        }
        // The toolbar's up arrow must finish the menu.
        shadowOf(menu).clickMenuItem(android.R.id.home);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void englishMenuOpensItsTwentyTopics() {
        // Length 20 matches the twenty topics: buttons 4 to 12 (EngUseVerbs through
        // EngCommonProper), 15 and 16 (Spelling, Order), and 19 and 20 (Punctuations, Mix) show
        // the interstitial.
        checkMenu(SlosEnglishActivity.class, "---AAAAAAAAA--AA--AA",
                EnglishSeries.class, EnglishVerbs.class, EngCapitalSmall.class, EngUseVerbsActivity.class,
                EngDigraphActivity.class, EngTrigraphActivity.class, EngBlendsActivity.class,
                EngAdjectiveActivity.class, EngPrepositionsActivity.class, EnglishComprehension.class,
                IsAmAreActivity.class, EngCommonProperActivity.class, EngArticlesActivity.class,
                EngReadingActivity.class, SpellingActivity.class, EngOrderActivity.class,
                EngSentenceOrderActivity.class, EnglishSingularPlural.class, EngPunctuationsActivity.class,
                EngMixActivity.class);
    }

    @Test
    public void mathMenuOpensItsNineteenTopics() {
        // Length 19 matches the nineteen topics: buttons 1 to 6, 10, 12, 13 and 17
        // (MathWpAddition) show the interstitial.
        checkMenu(SlosMathActivity.class, "AAAAAA---A-AA---A--",
                MathCompareNumbersActivity.class, MathEquation.class, MathEvenOddActivity.class,
                MathFourAdditionActivity.class, MathFourSubtractionActivity.class, MathAddSubtractActivity.class,
                FractionsActivity.class, MathGeometry.class, MathMixActivity.class, ReadTimeActivity.class,
                MathMeasurementRlActivity.class, MathMultiplyDivideActivity.class, MathPlaceValueActivity.class,
                MathSimilarFractionsActivity.class, MathTwoMultiplyActivity.class, MathWpSubtractActivity.class,
                MathWpAdditionActivity.class, MathWpDivideActivity.class, MathWpMultiplyActivity.class);
    }

    @Test
    public void urduMenuOpensItsSixteenTopicsWithMutradafInNoori() {
        // Length 16 matches the sixteen topics: buttons 5, 6, 8, 10, 12, 13, 14 and 16 show the
        // interstitial.
        checkMenu(SlosUrduActivity.class, "----AA-A-A-AAA-A",
                UrduArkanMilana.class, UrduCorrectSentences.class, UrduHamAwazActivity.class, UrduTahaji.class,
                UrduIzafatActivity.class, JorTorActivity.class, UrduMutradafActivity.class,
                UrduMutzadActivity.class, UrduRamoozActivity.class, TafheemActivity.class,
                UrduTafheemDramaActivity.class, UrduMixActivity.class, UrduNounActivity.class,
                UrduVerbActivity.class, WahadJamaActivity.class, UrduZamanaActivity.class);
        // A second, fresh Urdu menu is started only to read this button's typeface.
        TextView mutradaf = Screens.start(SlosUrduActivity.class).findViewById(R.id.btnMutradaf);
        // Robolectric records a typeface built from an asset under its asset path, so this checks
        // that the button uses that font file.
        assertEquals("fonts/Noori.ttf", shadowOf(mutradaf.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void everyAdScreenFreesItsAdsWhenClosed() throws IllegalAccessException {
        // Reuses the drawer list, so each drawer screen is also expected to host a banner and an
        // interstitial.
        for (Class<? extends Activity> screenClass : DrawerTest.DRAWER_SCREENS) {
            // Uses a controller, not Screens.start, so the test can later drive the same instance
            // through the rest of its lifecycle.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
            Activity screen = controller.get();
            // The banner must be the first child of banner_container.
            AdView banner = (AdView) ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0);
            InterstitialAd interstitial = null;
            // Only fields declared by this exact class are scanned, not inherited ones; if several
            // are InterstitialAd, the last one found wins.
            for (Field field : screenClass.getDeclaredFields()) {
                if (field.getType() == InterstitialAd.class) {
                    field.setAccessible(true);
                    interstitial = (InterstitialAd) field.get(screen);
                }
            }
            // Goes through pause, stop and destroy in lifecycle order; after that both ads are
            // expected to read as invalidated.
            controller.pause().stop().destroy();
            assertTrue(screenClass.getSimpleName(), banner.isAdInvalidated());
            assertTrue(screenClass.getSimpleName(), interstitial.isAdInvalidated());
        }
    }
}
