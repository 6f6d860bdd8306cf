/*
 * Topic screen with three test buttons, for pages under math/math_four_subtraction.
 */
package lnd.test.newversion;

public class MathFourSubtractionActivity extends TopicTestsActivity {
    public MathFourSubtractionActivity() {
        super("math/math_four_subtraction", 3);
    }
}
