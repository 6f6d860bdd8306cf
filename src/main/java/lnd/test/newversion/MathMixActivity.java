/*
 * Topic screen with three test buttons, for pages under math/math_mix.
 */
package lnd.test.newversion;

public class MathMixActivity extends TopicTestsActivity {
    public MathMixActivity() {
        super("math/math_mix", 3);
    }
}
