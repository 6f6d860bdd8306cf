package lnd.test.newversion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: start a screen, find its buttons, see what it started and which ads it showed. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name its class. An implicit intent has no component and throws a
            // NullPointerException here.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, resume and the later steps, so the screen is visible when
            // returned.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The buttons on the screen, top to bottom. */
    static List<Button> buttons(Activity activity) {
        List<Button> buttons = new ArrayList<>();
        // Searches the whole window, so toolbar buttons count too.
        collect(activity.getWindow().getDecorView(), buttons);
        return buttons;
    }

    /**
     * Depth first in child order, which gives the layout's top-to-bottom order for the screens'
     * stacked buttons.
     */
    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /** The one activity that the screen started since the last call, or an error. */
    static Intent started(Activity activity) {
        // Taking the intent removes it from the queue, so a second call sees only later starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started");
        }
        // If anything is left, the click started more than one activity.
        if (shadowOf(activity).peekNextStartedActivity() != null) {
            throw new AssertionError("more than one started");
        }
        return intent;
    }

    /** Lets a browser, and nothing else, open the web page: with activity checks on, other links fail. */
    static void onlyBrowserOpens(String... pages) {
        Application app = RuntimeEnvironment.getApplication();
        // With checks on, starting an intent that nothing resolves throws an exception instead of
        // being recorded.
        shadowOf(app).checkActivities(true);
        for (String page : pages) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "browser.Browser";
            // A browser is registered only for ACTION_VIEW on these exact URLs. A market: link has
            // no match and fails.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
    }

    /** How many interstitials have been shown; each still open one is closed, as its user would. */
    static int interstitialsShown() {
        // Closing shown dialogs keeps an open interstitial from staying on screen for the next
        // click.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Runs the main-thread work left by the dismissals and by any ad waiting to show.
        shadowOf(Looper.getMainLooper()).idle();
        // Counts every dialog shown so far, closed ones too, so callers compare counts taken
        // before and after a click.
        return ShadowDialog.getShownDialogs().size();
    }
}
