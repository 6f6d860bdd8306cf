/*
 * Topic screen with three test buttons, for pages under english/eng_alphabetical_order.
 */
package lnd.test.newversion;

public class EngOrderActivity extends TopicTestsActivity {
    public EngOrderActivity() {
        super("english/eng_alphabetical_order", 3);
    }
}
