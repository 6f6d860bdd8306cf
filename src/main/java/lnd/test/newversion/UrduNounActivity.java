/*
 * Topic screen with three test buttons, for pages under urdu/urdu_noun.
 */
package lnd.test.newversion;

public class UrduNounActivity extends TopicTestsActivity {
    public UrduNounActivity() {
        super("urdu/urdu_noun", 3);
    }
}
