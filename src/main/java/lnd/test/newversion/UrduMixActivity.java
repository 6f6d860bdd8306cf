/*
 * Topic screen with three test buttons, for pages under urdu/urdu_mix.
 */
package lnd.test.newversion;

public class UrduMixActivity extends TopicTestsActivity {
    public UrduMixActivity() {
        super("urdu/urdu_mix", 3);
    }
}
