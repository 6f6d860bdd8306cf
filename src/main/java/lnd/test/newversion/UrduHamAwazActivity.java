/*
 * Topic screen with three test buttons, for pages under urdu/urdu_ham_awaz.
 */
package lnd.test.newversion;

public class UrduHamAwazActivity extends TopicTestsActivity {
    public UrduHamAwazActivity() {
        super("urdu/urdu_ham_awaz", 3);
    }
}
