/*
 * Topic screen with three test buttons, for pages under math/math_geometry.
 */
package lnd.test.newversion;

public class MathGeometry extends TopicTestsActivity {
    public MathGeometry() {
        super("math/math_geometry", 3);
    }
}
