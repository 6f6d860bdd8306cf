/*
 * Topic screen with three test buttons, for pages under math/math_wp_subtract.
 */
package lnd.test.newversion;

public class MathWpSubtractActivity extends TopicTestsActivity {
    public MathWpSubtractActivity() {
        super("math/math_wp_subtract", 3);
    }
}
