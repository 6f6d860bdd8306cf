/*
 * Topic screen with three test buttons, for pages under english/eng_punctuation.
 */
package lnd.test.newversion;

public class EngPunctuationsActivity extends TopicTestsActivity {
    public EngPunctuationsActivity() {
        super("english/eng_punctuation", 3);
    }
}
