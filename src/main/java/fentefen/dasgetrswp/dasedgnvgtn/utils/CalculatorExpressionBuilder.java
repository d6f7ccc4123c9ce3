package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/**
 * Keeps calculator input well formed as keys are appended at the end of the text.
 */
public class CalculatorExpressionBuilder extends SpannableStringBuilder {
    private final CalculatorExpressionTokenizer mTokenizer;
    private boolean mIsEdited;

    public CalculatorExpressionBuilder(CharSequence text, CalculatorExpressionTokenizer tokenizer,
                                       boolean isEdited) {
        super(text);
        this.mTokenizer = tokenizer;
        this.mIsEdited = isEdited;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart,
                                          int tbend) {
        // If text is appended at the end, normalize/localize it if needed
        if (start == length() && end == length()) {
            String newText = mTokenizer.getNormalizedExpression(
                    tb.subSequence(tbstart, tbend).toString());

            // If this is an insertion of a single character, check it against
            // the old expression
            if (newText.length() == 1) {
                String oldText = mTokenizer.getNormalizedExpression(this.toString());
                switch (newText.charAt(0)) {
                case '*':
                case '+':
                case '-':
                case '/':
                    if (start == 0) {
                        // an operator at the beginning of the field is ignored
                        newText = "";
                        break;
                    }
                    // skip backward to last non-operator
                    int nIndex = start - 1;
                    while (nIndex > -1
                            && "+-*/".indexOf(oldText.charAt(nIndex)) != -1) {
                        nIndex--;
                    }
                    start = nIndex + 1;
                    end = length();
                    // Setting this stops the check below from wiping the text, so an operator
                    // keeps building on a shown result.
                    mIsEdited = true;
                    break;

                case '.':
                    // ignore a second decimal point in the current number
                    int lastDotIndex = oldText.lastIndexOf('.');
                    if (lastDotIndex != -1) {
                        // An empty tail also counts as digits only, so "1." followed by "." does
                        // nothing. With "1.5+2" the tail "5+2" has an operator, so a new dot is
                        // allowed.
                        String postDotPostion = oldText.substring(lastDotIndex + 1, start);
                        if (TextUtils.isDigitsOnly(postDotPostion)) {
                            newText = ""; // key press does nothing
                            break;
                        }
                    }
                    break;
                }
            }
            // The first non-empty append to unedited text replaces all of it.
            if (!mIsEdited && newText.length() > 0) {
                start = 0;
                mIsEdited = true;
            }
            newText = mTokenizer.getLocalizedExpression(newText);
            return super.replace(start, end, newText, 0, newText.length());
        } else {
            mIsEdited = true;
            return super.replace(start, end, tb, tbstart, tbend);
        }
    }
}
