/*
 * Topic screen with three test buttons, for pages under english/eng_comprehension.
 */
package lnd.test.newversion;

public class EnglishComprehension extends TopicTestsActivity {
    public EnglishComprehension() {
        super("english/eng_comprehension", 3);
    }
}
