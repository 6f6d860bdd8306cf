/*
 * Topic screen with three test buttons, for pages under math/math_even_odd.
 */
package lnd.test.newversion;

public class MathEvenOddActivity extends TopicTestsActivity {
    public MathEvenOddActivity() {
        super("math/math_even_odd", 3);
    }
}
