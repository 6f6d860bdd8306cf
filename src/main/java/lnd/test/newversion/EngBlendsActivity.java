/*
 * Topic screen with three test buttons, for pages under english/eng_initial_blends.
 */
package lnd.test.newversion;

public class EngBlendsActivity extends TopicTestsActivity {
    public EngBlendsActivity() {
        super("english/eng_initial_blends", 3);
    }
}
