package lnd.test.newversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, with Robolectric as its host: the manifest's launcher
 * activity, then prints the screen's title and its buttons. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // Comes from the manifest's launcher entry. If there is none, the intent is null and
        // Screens.start throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Screens.start(launch);
        // The output is for reading only. Nothing here is asserted.
        System.out.println("Title: " + activity.getTitle());
        for (Button button : Screens.buttons(activity)) {
            System.out.println("Button: " + button.getText());
        }
    }
}
