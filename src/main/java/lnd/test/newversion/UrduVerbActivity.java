/*
 * Topic screen with three test buttons, for pages under urdu/urdu_verb.
 */
package lnd.test.newversion;

public class UrduVerbActivity extends TopicTestsActivity {
    public UrduVerbActivity() {
        super("urdu/urdu_verb", 3);
    }
}
