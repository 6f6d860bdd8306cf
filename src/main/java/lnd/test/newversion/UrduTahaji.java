/*
 * Topic screen with three test buttons, for pages under urdu/urdu_haroof_e_tahaji.
 */
package lnd.test.newversion;

public class UrduTahaji extends TopicTestsActivity {
    public UrduTahaji() {
        super("urdu/urdu_haroof_e_tahaji", 3);
    }
}
