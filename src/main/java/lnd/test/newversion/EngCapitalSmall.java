/*
 * Topic screen with three test buttons, for pages under english/eng_capital_small.
 */
package lnd.test.newversion;

public class EngCapitalSmall extends TopicTestsActivity {
    public EngCapitalSmall() {
        super("english/eng_capital_small", 3);
    }
}
