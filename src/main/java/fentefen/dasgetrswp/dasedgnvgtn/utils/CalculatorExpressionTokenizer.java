package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.content.Context;

/**
 * Maps the symbols the keys show (× ÷ −) to the operators the evaluator reads (* / -) and back.
 * Each symbol is one character, so both directions keep the text's length.
 */
public class CalculatorExpressionTokenizer {

    private static final String SHOWN = "×÷−";
    private static final String NORMAL = "*/-";

    public CalculatorExpressionTokenizer(Context context) {
    }

    public String getNormalizedExpression(String expr) {
        return translate(expr, SHOWN, NORMAL);
    }

    public String getLocalizedExpression(String expr) {
        return translate(expr, NORMAL, SHOWN);
    }

    private static String translate(String expr, String from, String to) {
        StringBuilder builder = new StringBuilder(expr);
        for (int i = 0; i < builder.length(); i++) {
            int index = from.indexOf(builder.charAt(i));
            if (index != -1) {
                builder.setCharAt(i, to.charAt(index));
            }
        }
        return builder.toString();
    }
}
