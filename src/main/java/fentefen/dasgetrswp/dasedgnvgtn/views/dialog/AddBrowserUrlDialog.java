/*
 * Shows an overlay dialog for entering a title and a web address, checks both, and stores a valid
 * entry with a generated color through a background task. After the entry is stored, it requests a
 * browser list refresh and closes. Every constructor runs setupWindow, which configures the
 * window, shows it and wires the two buttons, so callers never call show themselves. Input errors
 * are shown on the EditTexts.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import okhttp3.HttpUrl;

public class AddBrowserUrlDialog extends Dialog implements View.OnClickListener {
    EditText etTitle, etWebAddress;
    ImageView btnCancel;
    TextView btnSave, tvError;
    Context context;

    public AddBrowserUrlDialog(Context context) {
        super(context);
        setupWindow(context);
    }

    /**
     * requestWindowFeature must come before setContentView, because window features can't change
     * once content is set.
     */
    private void setupWindow(Context context) {
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_add_url_dialog);
        // Clearing these flags lets the overlay take focus and the soft keyboard, so the fields
        // can be typed into.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // Width is the screen width divided by 1.2, so a 1080px-wide display gives 900px.
        params.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / 1.2);
        params.dimAmount = 0.7f;
        // Assigning here replaces every copied flag, leaving only dim-behind set.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // From Android O an overlay must use TYPE_APPLICATION_OVERLAY, while older versions take
        // TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        show();

        etTitle = findViewById(R.id.etTitle);
        etWebAddress = findViewById(R.id.etWebAddress);
        btnCancel = findViewById(R.id.btnCancel);
        btnSave = findViewById(R.id.btnSave);
        tvError = findViewById(R.id.tvError);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    public AddBrowserUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupWindow(context);
    }

    protected AddBrowserUrlDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupWindow(context);
    }

    /**
     * Shows the message, then a Handler on the current thread's looper hides it after 3000 ms.
     * INVISIBLE keeps its space so the layout doesn't jump.
     */
    private void showError(String errorMsg) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(errorMsg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvError.setVisibility(View.INVISIBLE);
            }
        }, 3000);
    }

    @Override
    public void onClick(View v) {
        // Save runs its checks in order and stops at the first failure: empty title, empty
        // address, then three URL checks. Only an address that passes all of them is stored.
        switch (v.getId()) {
            case R.id.btnCancel: {
                dismiss();
                break;
            }
            case R.id.btnSave: {
                String tempURL = etWebAddress.getText().toString().trim();
                if (etTitle.getText().toString().trim().length() <= 0) {
                    etTitle.setError("Enter Title");
                } else if(etWebAddress.getText().toString().trim().length() <=0){
                    etWebAddress.setError("Enter web address");
                } else if(!Patterns.WEB_URL.matcher(tempURL).matches()) {
                    etWebAddress.setError("Not a valid URL");
                } else if (HttpUrl.parse(tempURL) == null) {
                    etWebAddress.setError("Not a valid URL");
                }else if (URLUtil.isValidUrl(tempURL)) {
                    String first8=tempURL.substring(0, 8);
                    if(first8.contains("https://") && tempURL.substring(0, 7).contains("http://")){
                        etWebAddress.setError("Not a valid URL");
                        return;
                    }
                    // The task reads both fields again and stores them trimmed, as the checks
                    // used them.
                    new insertUrlInDB().execute();
                }
                else {
                    etWebAddress.setError("Not a valid URL");
                }
                break;
            }
        }
    }

    /**
     * Runs the insert off the main thread; onPostExecute then runs on the main thread only after
     * the row is stored.
     */
    private class insertUrlInDB extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            BrowserMainEntity entity = new BrowserMainEntity();
            entity.setURL_COLOR(Utils.getColorForContact());
            entity.setURL_NAME(etTitle.getText().toString().trim());
            entity.setFULL_URL(etWebAddress.getText().toString().trim());
            DatabaseClient.getInstance(context).getAppDatabase().browserMainDao()
                    .insert(entity);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The refresh is requested only once the insert has finished, and then the dialog
            // closes.
            new IntentFactory().UpdateMainBrowserList(context);
            dismiss();
        }
    }
}
