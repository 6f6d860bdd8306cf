/*
 * Topic screen with three test buttons, for pages under english/eng_adjective.
 */
package lnd.test.newversion;

public class EngAdjectiveActivity extends TopicTestsActivity {
    public EngAdjectiveActivity() {
        super("english/eng_adjective", 3);
    }
}
