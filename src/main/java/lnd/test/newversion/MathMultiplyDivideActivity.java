/*
 * Topic screen with three test buttons, for pages under math/math_multiply_divide.
 */
package lnd.test.newversion;

public class MathMultiplyDivideActivity extends TopicTestsActivity {
    public MathMultiplyDivideActivity() {
        super("math/math_multiply_divide", 3);
    }
}
