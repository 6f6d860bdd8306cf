/*
 * Topic screen with three test buttons, for pages under urdu/urdu_arkan_milana.
 */
package lnd.test.newversion;

public class UrduArkanMilana extends TopicTestsActivity {
    public UrduArkanMilana() {
        super("urdu/urdu_arkan_milana", 3);
    }
}
