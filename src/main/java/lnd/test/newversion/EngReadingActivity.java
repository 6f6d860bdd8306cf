/*
 * Topic screen with three test buttons, for pages under english/eng_reading.
 */
package lnd.test.newversion;

public class EngReadingActivity extends TopicTestsActivity {
    public EngReadingActivity() {
        super("english/eng_reading", 3);
    }
}
