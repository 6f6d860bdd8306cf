/*
 * Topic screen with three test buttons, for pages under urdu/urdu_mutradaf.
 */
package lnd.test.newversion;

public class UrduMutradafActivity extends TopicTestsActivity {
    public UrduMutradafActivity() {
        super("urdu/urdu_mutradaf", 3);
    }
}
