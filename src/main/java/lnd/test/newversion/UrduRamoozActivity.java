/*
 * Topic screen with three test buttons, for pages under urdu/urdu_ramooz.
 */
package lnd.test.newversion;

public class UrduRamoozActivity extends TopicTestsActivity {
    public UrduRamoozActivity() {
        super("urdu/urdu_ramooz", 3);
    }
}
