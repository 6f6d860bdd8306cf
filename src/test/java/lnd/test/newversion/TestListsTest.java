/*
 * Checks the test lists. For each screen it clicks every "Test N" button and checks that
 * DisplayTestsActivity starts with the name folder/testN. It then opens that page's asset so a
 * missing page fails, and counts any interstitial. It covers sixteen screens with their own ad
 * patterns and the 42 topic subclasses, which have three tests, no ads, and a title taken from the
 * manifest label.
 */
package lnd.test.newversion;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/**
 * Pages are opened from the test's asset manager, so each expected .png must exist in the app's
 * assets.
 */
@RunWith(RobolectricTestRunner.class)
public class TestListsTest {
    /**
     * Clicks each "Test N" button of the screen, checks that it opens the page folder/testN, which
     * exists, and that the interstitial shows after the tests marked A in ads.
     */
    private static void checkTests(Class<? extends Activity> screenClass, String folder, String ads) throws IOException {
        // ads sets the expected test count: its length must equal the number of buttons on the
        // screen.
        Activity screen = Screens.start(screenClass);
        List<Button> buttons = Screens.buttons(screen);
        assertEquals(screenClass.getSimpleName(), ads.length(), buttons.size());
        // n starts at 1 to match the page names, and the button and ad character are read at n -
        // 1.
        for (int n = 1; n <= ads.length(); n++) {
            String where = screenClass.getSimpleName() + " test " + n;
            // Taking the running total before the click isolates that click's interstitials from
            // earlier ones.
            int shownBefore = Screens.interstitialsShown();
            Button button = buttons.get(n - 1);
            // The text is compared lowercased, so "Test 2" and "TEST 2" both pass.
            assertEquals(where, "test " + n, button.getText().toString().toLowerCase());
            button.performClick();
            Intent intent = Screens.started(screen);
            assertEquals(where, DisplayTestsActivity.class.getName(), intent.getComponent().getClassName());
            // Example: n = 2 with folder math/math_equation expects the name
            // math/math_equation/test2.
            assertEquals(where, folder + "/test" + n, intent.getStringExtra("name"));
            // open throws IOException if the page is missing, which fails the test; the stream is
            // closed at once because only its existence matters.
            screen.getAssets().open(intent.getStringExtra("name") + ".png").close();
            // For MathWpDivide with "-A-", only the test 2 click must show one interstitial, and
            // tests 1 and 3 must show none.
            assertEquals(where, ads.charAt(n - 1) == 'A' ? 1 : 0, Screens.interstitialsShown() - shownBefore);
        }
    }

    /**
     * Each row gives a screen, its page folder and its ad pattern; the pattern's length is also
     * that screen's test count.
     */
    @Test
    public void testButtonsOfTheFirstScreensOpenTheirPages() throws IOException {
        // Some folders sit at the asset root (urdu_mozakr_moans, subtraction, urdu_tor_jor), not
        // under a subject folder, so their pages resolve there.
        Object[][] screens = {
                {EnglishSeries.class, "english/eng_complete_series", "A-A-"},
                {EnglishSingularPlural.class, "english/eng_plurals", "A-A-A"},
                {EnglishVerbs.class, "english/eng_verbs", "AA-A--A-A-A-A"},
                {JorTorActivity.class, "urdu/urdu_jor_tor", "A-A-A-A-A-A---A-A--AA----AA-A-A--A-A--A"},
                {MathAddSubtractActivity.class, "math/math_addition_subtraction", "A--A-A-A-A-A"},
                {MathCompareNumbersActivity.class, "math/math_compare_number", "A-A-A"},
                {MathEquation.class, "math/math_equation", "A-A-A"},
                {MathTwoMultiplyActivity.class, "math/math_two_one_multiply", "A-A-A-"},
                {MathWpAdditionActivity.class, "math/math_wp_add", "-A-A-A"},
                {MathWpDivideActivity.class, "math/math_wp_divide", "-A-"},
                {MozakrMoansActivity.class, "urdu_mozakr_moans", "-A-"},
                {ReadTimeActivity.class, "math/math_readtime", "A-A-A-A-A-A-A-A"},
                {SpellingActivity.class, "english/eng_spelling", "A-A-A-A---A-A-A"},
                {SubtractionActivity.class, "subtraction", "A-A-A"},
                {TafheemActivity.class, "urdu/urdu_tafheem", "-A-A-A-A-A"},
                {TorJorActivity.class, "urdu_tor_jor", "-A-A-A-A-A-A-A-A"},
        };
        // Rows run in order on fresh screens; the first failing row stops the test, and its
        // message names the screen and test number.
        for (Object[] screen : screens) {
            // The casts are unchecked because the table is Object[][]; a wrongly typed row fails
            // only when it is reached.
            checkTests((Class<? extends Activity>) screen[0], (String) screen[1], (String) screen[2]);
        }
    }

    /**
     * Topic screens show no interstitial on their buttons, and their toolbar title must equal the
     * activity's label.
     */
    @Test
    public void topicScreensShowTheirTitleAndThreeTests() throws Exception {
        // One row for each TopicTestsActivity subclass, pairing it with the folder its constructor
        // passes.
        Object[][] topics = {
                {EngCapitalSmall.class, "english/eng_capital_small"}, {EngUseVerbsActivity.class, "english/eng_use_verbs"},
                {EngDigraphActivity.class, "english/eng_digraph"}, {EngTrigraphActivity.class, "english/eng_trigraph"},
                {EngBlendsActivity.class, "english/eng_initial_blends"}, {EngAdjectiveActivity.class, "english/eng_adjective"},
                {EngPrepositionsActivity.class, "english/eng_prepositions"},
                {EnglishComprehension.class, "english/eng_comprehension"}, {IsAmAreActivity.class, "english/eng_is_am_are"},
                {EngCommonProperActivity.class, "english/eng_common_proper"}, {EngArticlesActivity.class, "english/eng_articles"},
                {EngReadingActivity.class, "english/eng_reading"}, {EngOrderActivity.class, "english/eng_alphabetical_order"},
                {EngSentenceOrderActivity.class, "english/eng_sentence_order"},
                {EngPunctuationsActivity.class, "english/eng_punctuation"}, {EngMixActivity.class, "english/eng_mix"},
                {MathEvenOddActivity.class, "math/math_even_odd"}, {MathFourAdditionActivity.class, "math/math_four_addition"},
                {MathFourSubtractionActivity.class, "math/math_four_subtraction"}, {FractionsActivity.class, "math/math_fractions"},
                {MathGeometry.class, "math/math_geometry"}, {MathMixActivity.class, "math/math_mix"},
                {MathMeasurementRlActivity.class, "math/math_measurement_rl"},
                {MathMultiplyDivideActivity.class, "math/math_multiply_divide"},
                {MathPlaceValueActivity.class, "math/math_place_value"},
                {MathSimilarFractionsActivity.class, "math/math_similar_fractions"},
                {MathWpSubtractActivity.class, "math/math_wp_subtract"}, {MathWpMultiplyActivity.class, "math/math_wp_multiply"},
                {UrduArkanMilana.class, "urdu/urdu_arkan_milana"}, {UrduCorrectSentences.class, "urdu/urdu_correct_sentences"},
                {UrduHamAwazActivity.class, "urdu/urdu_ham_awaz"}, {UrduTahaji.class, "urdu/urdu_haroof_e_tahaji"},
                {UrduIzafatActivity.class, "urdu/urdu_izafat"}, {UrduMutradafActivity.class, "urdu/urdu_mutradaf"},
                {UrduMutzadActivity.class, "urdu/urdu_mutzad"}, {UrduRamoozActivity.class, "urdu/urdu_ramooz"},
                {UrduTafheemDramaActivity.class, "urdu/urdu_tafheem_drama"}, {UrduMixActivity.class, "urdu/urdu_mix"},
                {UrduNounActivity.class, "urdu/urdu_noun"}, {UrduVerbActivity.class, "urdu/urdu_verb"},
                {WahadJamaActivity.class, "urdu/urdu_wahad_jama"}, {UrduZamanaActivity.class, "urdu/urdu_zamana"},
        };
        // There are 42 topic subclasses (15 English and IsAmAre, 12 math, 14 Urdu), so this count
        // catches a row that was dropped or added twice.
        assertEquals(42, topics.length);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (Object[] topic : topics) {
            // Cast to AppCompatActivity so the title can be read from the support action bar
            // further down.
            Class<? extends AppCompatActivity> topicClass = (Class<? extends AppCompatActivity>) topic[0];
            // "---" means three buttons, matching the count every subclass passes, with no
            // interstitial after any of them.
            checkTests(topicClass, (String) topic[1], "---");
            // The label is loaded from the manifest entry for the class, which is where a topic's
            // title is expected to come from.
            CharSequence label = packageManager.getActivityInfo(
                    new ComponentName(RuntimeEnvironment.getApplication(), topicClass), 0).loadLabel(packageManager);
            // A second fresh instance is started only to read the title that its toolbar shows.
            assertEquals(label.toString(), Screens.start(topicClass).getSupportActionBar().getTitle().toString());
        }
    }
}
