package fentefen.dasgetrswp.dasedgnvgtn.utils;

import java.math.BigDecimal;
import java.math.MathContext;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Evaluates the calculator's formula with exp4j. A formula that is only a number, or ends in an
 * operator, is not yet an expression and gives an empty result.
 */
public class CalculatorExpressionEvaluator {

    public interface EvaluateCallback {
        void onEvaluate(String expr, String result, int errorResourceId);
    }

    private static final int MAX_DIGITS = 12;

    private final CalculatorExpressionTokenizer tokenizer;

    public CalculatorExpressionEvaluator(CalculatorExpressionTokenizer tokenizer) {
        this.tokenizer = tokenizer;
    }

    public void evaluate(CharSequence expr, EvaluateCallback callback) {
        String formula = tokenizer.getNormalizedExpression(expr.toString());
        // Trailing operators and dots are still being typed: evaluate what comes before them.
        String complete = formula.replaceAll("[-+*/.]+$", "");
        if (complete.isEmpty() || complete.matches("-?[0-9.]+")) {
            callback.onEvaluate(formula, "", -1);
            return;
        }
        try {
            double value = new ExpressionBuilder(complete).build().evaluate();
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                callback.onEvaluate(formula, "", R.string.error);
                return;
            }
            String result = new BigDecimal(value).round(new MathContext(MAX_DIGITS))
                    .stripTrailingZeros().toPlainString();
            callback.onEvaluate(formula, tokenizer.getLocalizedExpression(result), -1);
        } catch (IllegalArgumentException | ArithmeticException e) {
            callback.onEvaluate(formula, "", R.string.error);
        }
    }
}
