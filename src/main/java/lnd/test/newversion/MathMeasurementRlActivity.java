/*
 * Topic screen with three test buttons, for pages under math/math_measurement_rl.
 */
package lnd.test.newversion;

public class MathMeasurementRlActivity extends TopicTestsActivity {
    public MathMeasurementRlActivity() {
        super("math/math_measurement_rl", 3);
    }
}
