/*
 * Topic screen with three test buttons, for pages under english/eng_mix.
 */
package lnd.test.newversion;

public class EngMixActivity extends TopicTestsActivity {
    public EngMixActivity() {
        super("english/eng_mix", 3);
    }
}
