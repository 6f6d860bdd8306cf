/*
 * Topic screen with three test buttons, for pages under urdu/urdu_tafheem_drama.
 */
package lnd.test.newversion;

public class UrduTafheemDramaActivity extends TopicTestsActivity {
    public UrduTafheemDramaActivity() {
        super("urdu/urdu_tafheem_drama", 3);
    }
}
