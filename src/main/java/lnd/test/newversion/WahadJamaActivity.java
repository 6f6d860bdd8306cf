/*
 * Topic screen with three test buttons, for pages under urdu/urdu_wahad_jama.
 */
package lnd.test.newversion;

public class WahadJamaActivity extends TopicTestsActivity {
    public WahadJamaActivity() {
        super("urdu/urdu_wahad_jama", 3);
    }
}
