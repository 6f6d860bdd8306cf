package lnd.test.newversion;

/** Shows a page like DisplayTestsActivity; the manifest keeps it in portrait. */
public class DisplayVerticalActivity extends DisplayTestsActivity {
}
