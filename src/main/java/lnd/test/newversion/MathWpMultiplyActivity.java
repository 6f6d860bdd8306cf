/*
 * Topic screen with three test buttons, for pages under math/math_wp_multiply.
 */
package lnd.test.newversion;

public class MathWpMultiplyActivity extends TopicTestsActivity {
    public MathWpMultiplyActivity() {
        super("math/math_wp_multiply", 3);
    }
}
