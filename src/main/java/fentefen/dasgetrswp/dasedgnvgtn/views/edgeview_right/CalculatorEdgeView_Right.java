/*
 * Runs a calculator panel for the right screen edge. A three-column button grid and the enter key
 * feed a formula field, every edit re-evaluates it live, and results come back through onEvaluate.
 * A CalculatorState field shared by all handlers decides what each callback may do: INPUT shows
 * live results, while EVALUATE lets a result move into the formula field or an error turn both
 * fields red. The corner radius comes from shared preferences and the background from the
 * "Calculator" database row, which is loaded off the main thread. Both are reloaded when the
 * color-changed broadcast arrives while the view is attached.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.CalculatorAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnCalculatorButtonClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.CalculatorExpressionBuilder;
import fentefen.dasgetrswp.dasedgnvgtn.utils.CalculatorExpressionEvaluator;
import fentefen.dasgetrswp.dasedgnvgtn.utils.CalculatorExpressionTokenizer;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;
import fentefen.dasgetrswp.dasedgnvgtn.views.CalculatorEditText;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class CalculatorEdgeView_Right extends LinearLayout implements CalculatorEditText.OnTextSizeChangeListener,
        CalculatorExpressionEvaluator.EvaluateCallback  {
    Context context;
    ImageView ivEdgeBackground;
    RecyclerView rvCalculator;
    /**
     * Starts as null, not INPUT, so "=" and the enter key do nothing until the first edit of the
     * formula runs the TextWatcher, which sets INPUT.
     */
    CalculatorState state;
    CalculatorAdapter calculatorAdapter;
    CalculatorEditText mFormulaEditText;
    CalculatorEditText mResultEditText;
    CalculatorExpressionEvaluator calculatorExpressionEvaluator;
    CalculatorExpressionTokenizer calculatorExpressionTokenizer;
    SharePreferenceUtils sharePreferenceUtils;
    RoundRectView rrView;
    EdgeScreenEntity edgeScreenEntity;
    /**
     * inflate with this as root attaches the layout and returns the root, so this refers to the
     * view itself.
     */
    View mainView;
    public CalculatorEdgeView_Right(Context context) {
        super(context);
        init(context);
    }

    public CalculatorEdgeView_Right(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalculatorEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CalculatorEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow. It reapplies the
     * same preference radius to all four corners and reloads the database row so a new background
     * type or color shows without recreating the view.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(getResources().getString(R.string.edge_screen_calculator_color_changed))) {
                rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                new getEdgeScreenEntity().execute();
            }
        }
    };

    /**
     * Called for every live evaluation and for an explicit one. Errors and the result animation
     * are only acted on outside the INPUT state, so typing never turns the fields red or moves
     * text. An error enters ERROR, which shows its text in red in the result field.
     */
    @Override
    public void onEvaluate(String expr, String result, int errorResourceId) {
        // errorResourceId of -1 means no error. Trace: "2+2" and "=" set EVALUATE, the callback
        // arrives with result "4" and -1, and animateResult moves "4" into the formula field. An
        // empty result with no error in EVALUATE just returns to INPUT.
        Log.e("CAL_ERROR1", expr);
        if (state == CalculatorState.INPUT) {
            Log.e("CAL_ERROR", "11 =>");
            // While typing, show the live result.
            mResultEditText.setText(result);
        } else if (errorResourceId != -1) {
            setState(CalculatorState.ERROR);
            setResultResource(errorResourceId);
            Log.e("CAL_ERROR", "12 =>");
        } else if (!TextUtils.isEmpty(result)) {
            animateResult(result);
        } else if (state == CalculatorState.EVALUATE) {
            Log.e("CAL_ERROR", "13 =>");
            // The formula can't be evaluated, but return to the input state (no
            // change).
            setState(CalculatorState.INPUT);
        }
        // Keeps focus on the formula field so its key listener keeps receiving enter presses after
        // the result or error is shown.
        mFormulaEditText.requestFocus();
    }

    protected enum CalculatorState {
        INPUT, // The formula is being edited.
        EVALUATE, // Currently evaluating the result.
        RESULT, // Result has been evaluated and is shown in the formula field.
        ERROR, // Formula and result are shown in red.
    }

    /**
     * The INPUT guard ignores repeated presses while an evaluation, result or error is showing.
     * Only editing the formula, through its TextWatcher, makes "=" work again.
     */
    private void onEquals() {
        if (state == CalculatorState.INPUT) {
            setState(CalculatorState.EVALUATE);
            calculatorExpressionEvaluator.evaluate(mFormulaEditText.getText(), this);
        }
    }

    private void init(Context context) {
        this.context = context;
        mainView = LayoutInflater.from(context).inflate(R.layout.fragment_calculator_right, this);
        rvCalculator = mainView.findViewById(R.id.rvCalculator);
        mFormulaEditText = mainView.findViewById(R.id.etFormula);
        mResultEditText = mainView.findViewById(R.id.etResult);
        ivEdgeBackground = mainView.findViewById(R.id.ivEdgeBackground);
        rrView = mainView.findViewById(R.id.rrView);
        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);

        // setBackgroundColor installs a ColorDrawable, so getBackground() on the next line returns
        // that drawable and its alpha follows the transparency preference.
        ivEdgeBackground.setBackgroundColor(sharePreferenceUtils.getInt(Constants.EDGE_CACULATOR_COLOR, Constants.EDGE_CACULATOR_COLOR_DEFAULT));
        ivEdgeBackground.getBackground().setAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY, Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        new getEdgeScreenEntity().execute();
        // The tokenizer must exist before the evaluator is built and before the editable factory
        // below first runs, since both use it.
        calculatorExpressionTokenizer = new CalculatorExpressionTokenizer(context);
        calculatorExpressionEvaluator = new CalculatorExpressionEvaluator(
                calculatorExpressionTokenizer);

        mFormulaEditText.setOnKeyListener(onKeyListener);
        mFormulaEditText.setOnTextSizeChangeListener(this);
        // Every Editable the formula field creates comes from this factory, so the text is a
        // CalculatorExpressionBuilder that shares the tokenizer.
        mFormulaEditText.setEditableFactory(mFormulaEditableFactory);
        calculatorAdapterSetup();

        mFormulaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the formula, including button input, deletion, clearing or a
                // result written by the animation listener, returns to INPUT and starts a live
                // evaluation whose result onEvaluate shows in the result field.
                setState(CalculatorState.INPUT);
                calculatorExpressionEvaluator.evaluate(editable, CalculatorEdgeView_Right.this);
            }
        });

        mResultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    protected void setState(CalculatorState state) {
        // Acts only on a real change, so repeated calls with the same state leave the text colors
        // alone. ERROR paints both fields red and every other state paints them white.
        if (this.state != state) {
            this.state = state;

            if (state == CalculatorState.ERROR) {
                mFormulaEditText.setTextColor(Color.RED);
                mResultEditText.setTextColor(Color.RED);
            } else {
                mFormulaEditText.setTextColor(context.getResources().getColor(R.color.white));
                mResultEditText.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    public void animateResult(String result) {
        // The result goes to fitTextSize on the formula field before the end listener writes the
        // text there.
        mFormulaEditText.fitTextSize(result);

        // Result text color animator (built but never started)
        int initialFormulaTextColor = mResultEditText.getCurrentTextColor();
        int finalFormulaTextColor = mFormulaEditText.getCurrentTextColor();
        ValueAnimator formulaTextColorAnimator =
                ValueAnimator.ofObject(new ArgbEvaluator(), initialFormulaTextColor, finalFormulaTextColor);
        formulaTextColorAnimator.addUpdateListener(new ResultColorListener());

        final AnimatorSet set = new AnimatorSet();
        // Runs for 500 ms with ease-in-out timing. The listener below does the visible work at the
        // start and end of the set.
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new ResultAnimatorListener(result, initialFormulaTextColor));
        set.start();

    }

    /** Listener for updating the result text's color during animation. */
    class ResultColorListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            mResultEditText.setTextColor((Integer) valueAnimator.getAnimatedValue());
        }
    }

    /**
     * Shows the result when the animation starts and moves it into the formula
     * field when the animation ends.
     */
    class ResultAnimatorListener extends AnimatorListenerAdapter {
        final String result;
        final int color;

        ResultAnimatorListener(String result, int color) {
            this.result = result;
            this.color = color;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            mResultEditText.setText(result);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Writing the formula triggers its TextWatcher, which sets INPUT and re-evaluates.
            // setState(RESULT) comes after that, so RESULT is the final state.
            mResultEditText.setTextColor(color);
            mFormulaEditText.setText(result);
            setState(CalculatorState.RESULT);
        }
    }

    class EqualsKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Enter and numpad enter are consumed on both key-down and key-up so they never reach
            // the field as text. Evaluation runs only once, on key-up.
            switch (i) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        evaluateFormula();
                    }
                    return true;
            }
            return false;
        }
    }

    private void setResultResource(int resourceId) {
        // Error text is not shown while an evaluation is in progress; onEvaluate enters ERROR
        // before it calls this.
        if (state != CalculatorState.EVALUATE) {
            mResultEditText.setText(resourceId);
        }
    }

    @Override
    public void onTextSizeChanged(TextView textView, float oldSize) {
    }

    private void clearFormula() {
        // The clear runs only when there is text to remove.
        if (!TextUtils.isEmpty(mFormulaEditText.getText())) {
            mFormulaEditText.getEditableText().clear();
        }
    }

    private void evaluateFormula() {
        // Same guard as onEquals: the button "=" is ignored unless the formula is in the INPUT
        // state.
        if (state == CalculatorState.INPUT) {
            setState(CalculatorState.EVALUATE);
            calculatorExpressionEvaluator.evaluate(mFormulaEditText.getText(), this);
        }
    }

    private void deleteLastChar() {
        Editable editable = mFormulaEditText.getEditableText();
        int length = editable.length();
        // Removes one character from the end, so "12+" of length 3 becomes "12" through delete(2,
        // 3). An empty formula is left unchanged.
        if (length > 0) {
            editable.delete(length - 1, length);
        }
    }

    private void calculatorAdapterSetup() {
        calculatorAdapter = new CalculatorAdapter(context, new OnCalculatorButtonClick() {
            @Override
            public void onButtonClick(String btnName) {
                // Three labels are commands. Any other label is appended to the formula as typed,
                // and the append fires the TextWatcher that re-evaluates.
                if (btnName.equals("CLR")) {
                    clearFormula();
                } else if (btnName.equals("=")) {
                    evaluateFormula();
                } else if (btnName.equals("DEL")) {
                    deleteLastChar();
                } else {
                    mFormulaEditText.append(btnName);
                }
            }
        });
        // Three columns, scrolling vertically.
        rvCalculator.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        rvCalculator.setAdapter(calculatorAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(getResources().getString(R.string.edge_screen_calculator_color_changed));
        context.registerReceiver(broadcastReceiver, mFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context.unregisterReceiver(broadcastReceiver);
    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Attached to the formula field in init. Key-down and key-up of enter are both
            // consumed, but only key-up calls onEquals, so one press evaluates once.
            switch (keyCode) {
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        onEquals();
                    }
                    return true;
            }
            return false;
        }
    };

    private final Editable.Factory mFormulaEditableFactory = new Editable.Factory() {
        @Override
        public Editable newEditable(CharSequence source) {
            // The state is read when each Editable is created. When the end listener writes the
            // result, the state is still EVALUATE, so the builder is made with isEdited false.
            final boolean isEdited = state == CalculatorState.INPUT || state == CalculatorState.ERROR;
            return new CalculatorExpressionBuilder(source, calculatorExpressionTokenizer, isEdited);
        }
    };

    private class getEdgeScreenEntity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread and writes the shared edgeScreenEntity field, which
            // onPostExecute then reads on the main thread.
            edgeScreenEntity = DatabaseClient.getInstance(context).getAppDatabase()
                    .edgeScreenDao().getEdgeScreenEntity("Calculator");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The stored type is compared against enum ordinals, so stored values stay valid only
            // while the EdgeBackgroundType constants keep their order. Types other than DEFAULT
            // and COLOR load the stored image through Glide.
            if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.DEFAULT.ordinal()) {
                Glide.with(context).load(R.drawable.edge_bg).into(ivEdgeBackground);
            }else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.COLOR.ordinal()) {
                ivEdgeBackground.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));
            }else{
                Glide.with(context).load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE()).into(ivEdgeBackground);
            }
            // Applies the transparency preference to the image itself, on top of the background
            // alpha set in init.
            ivEdgeBackground.setImageAlpha(
                    Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY,Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        }
    }
}
