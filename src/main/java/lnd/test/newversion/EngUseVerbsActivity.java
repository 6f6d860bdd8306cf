/*
 * Topic screen with three test buttons, for pages under english/eng_use_verbs.
 */
package lnd.test.newversion;

public class EngUseVerbsActivity extends TopicTestsActivity {
    public EngUseVerbsActivity() {
        super("english/eng_use_verbs", 3);
    }
}
