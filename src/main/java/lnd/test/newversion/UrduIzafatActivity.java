/*
 * Topic screen with three test buttons, for pages under urdu/urdu_izafat.
 */
package lnd.test.newversion;

public class UrduIzafatActivity extends TopicTestsActivity {
    public UrduIzafatActivity() {
        super("urdu/urdu_izafat", 3);
    }
}
