/*
 * Topic screen with three test buttons, for pages under math/math_place_value.
 */
package lnd.test.newversion;

public class MathPlaceValueActivity extends TopicTestsActivity {
    public MathPlaceValueActivity() {
        super("math/math_place_value", 3);
    }
}
