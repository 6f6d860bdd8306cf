/*
 * Topic screen with three test buttons, for pages under english/eng_prepositions.
 */
package lnd.test.newversion;

public class EngPrepositionsActivity extends TopicTestsActivity {
    public EngPrepositionsActivity() {
        super("english/eng_prepositions", 3);
    }
}
