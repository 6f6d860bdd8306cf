/*
 * Topic screen with three test buttons, for pages under english/eng_common_proper.
 */
package lnd.test.newversion;

public class EngCommonProperActivity extends TopicTestsActivity {
    public EngCommonProperActivity() {
        super("english/eng_common_proper", 3);
    }
}
