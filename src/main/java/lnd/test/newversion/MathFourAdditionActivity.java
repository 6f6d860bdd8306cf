/*
 * Topic screen with three test buttons, for pages under math/math_four_addition.
 */
package lnd.test.newversion;

public class MathFourAdditionActivity extends TopicTestsActivity {
    public MathFourAdditionActivity() {
        super("math/math_four_addition", 3);
    }
}
