/*
 * Callbacks an evaluator makes to switch angle units, set precision, reset, and mark the start and
 * end of each run.
 */
package calculator;

/** The calculator's mode and run callbacks, as ExpressionEvaluator declares them. */
public interface CalculatorListener {
    void setRadians(boolean choose);

    void setPrecision(int prec);

    void reset();

    void onStart();

    void onEnd();
}
