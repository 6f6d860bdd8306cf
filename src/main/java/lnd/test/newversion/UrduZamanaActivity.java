/*
 * Topic screen with three test buttons, for pages under urdu/urdu_zamana.
 */
package lnd.test.newversion;

public class UrduZamanaActivity extends TopicTestsActivity {
    public UrduZamanaActivity() {
        super("urdu/urdu_zamana", 3);
    }
}
