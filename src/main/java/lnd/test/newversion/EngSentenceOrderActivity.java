/*
 * Topic screen with three test buttons, for pages under english/eng_sentence_order.
 */
package lnd.test.newversion;

public class EngSentenceOrderActivity extends TopicTestsActivity {
    public EngSentenceOrderActivity() {
        super("english/eng_sentence_order", 3);
    }
}
