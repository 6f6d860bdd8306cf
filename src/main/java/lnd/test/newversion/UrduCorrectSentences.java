/*
 * Topic screen with three test buttons, for pages under urdu/urdu_correct_sentences.
 */
package lnd.test.newversion;

public class UrduCorrectSentences extends TopicTestsActivity {
    public UrduCorrectSentences() {
        super("urdu/urdu_correct_sentences", 3);
    }
}
