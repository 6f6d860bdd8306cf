/*
 * Topic screen with three test buttons, for pages under english/eng_articles.
 */
package lnd.test.newversion;

public class EngArticlesActivity extends TopicTestsActivity {
    public EngArticlesActivity() {
        super("english/eng_articles", 3);
    }
}
