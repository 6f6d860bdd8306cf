/*
 * Topic screen with three test buttons, for pages under english/eng_digraph.
 */
package lnd.test.newversion;

public class EngDigraphActivity extends TopicTestsActivity {
    public EngDigraphActivity() {
        super("english/eng_digraph", 3);
    }
}
