/*
 * Topic screen with three test buttons, for pages under english/eng_is_am_are.
 */
package lnd.test.newversion;

public class IsAmAreActivity extends TopicTestsActivity {
    public IsAmAreActivity() {
        super("english/eng_is_am_are", 3);
    }
}
