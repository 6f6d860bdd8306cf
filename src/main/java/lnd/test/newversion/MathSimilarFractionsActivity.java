/*
 * Topic screen with three test buttons, for pages under math/math_similar_fractions.
 */
package lnd.test.newversion;

public class MathSimilarFractionsActivity extends TopicTestsActivity {
    public MathSimilarFractionsActivity() {
        super("math/math_similar_fractions", 3);
    }
}
