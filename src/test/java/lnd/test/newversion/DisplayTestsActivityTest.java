/*
 * Checks that the page screen shows an existing asset and closes itself when the named page is
 * absent. It also checks that the portrait variant reads its orientation from the manifest.
 */
package lnd.test.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayTestsActivityTest {
    /**
     * Screens.start runs the activity through setup, so by the time it returns onCreate has either
     * set the bitmap or called finish().
     */
    private static Activity show(Class<? extends Activity> screen, String name) {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", name));
    }

    @Test
    public void showsTheNamedPageAndClosesWhenThereIsNone() {
        // The asset decodes to a bitmap, so the ImageView ends up with a non-null drawable and the
        // screen stays open.
        Activity page = show(DisplayTestsActivity.class, "urdu/urdu_jor_tor/test7");
        assertFalse(page.isFinishing());
        assertNotNull(((ImageView) page.findViewById(R.id.testImage)).getDrawable());

        // TestListsTest lists 39 tests for this folder, so test40 is one past the end; open()
        // throws IOException, the catch calls finish(), and isFinishing() reads true.
        Activity missing = show(DisplayTestsActivity.class, "urdu/urdu_jor_tor/test40");
        assertTrue(missing.isFinishing());
    }

    @Test
    public void aboutShowsInPortrait() throws Exception {
        Activity about = show(DisplayVerticalActivity.class, "about/about");
        assertFalse(about.isFinishing());
        assertNotNull(((ImageView) about.findViewById(R.id.testImage)).getDrawable());
        // DisplayVerticalActivity adds no code, so the portrait lock can only come from the
        // manifest entry this reads.
        ActivityInfo info = about.getPackageManager().getActivityInfo(
                new ComponentName(about, DisplayVerticalActivity.class), 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);
    }
}
