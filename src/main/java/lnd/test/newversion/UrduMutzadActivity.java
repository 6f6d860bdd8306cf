/*
 * Topic screen with three test buttons, for pages under urdu/urdu_mutzad.
 */
package lnd.test.newversion;

public class UrduMutzadActivity extends TopicTestsActivity {
    public UrduMutzadActivity() {
        super("urdu/urdu_mutzad", 3);
    }
}
