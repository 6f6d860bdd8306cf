/*
 * Topic screen with three test buttons, for pages under english/eng_trigraph.
 */
package lnd.test.newversion;

public class EngTrigraphActivity extends TopicTestsActivity {
    public EngTrigraphActivity() {
        super("english/eng_trigraph", 3);
    }
}
