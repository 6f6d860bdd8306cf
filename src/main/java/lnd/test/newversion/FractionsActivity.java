/*
 * Topic screen with three test buttons, for pages under math/math_fractions.
 */
package lnd.test.newversion;

public class FractionsActivity extends TopicTestsActivity {
    public FractionsActivity() {
        super("math/math_fractions", 3);
    }
}
