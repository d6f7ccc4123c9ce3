/*
 * Builds the right-hand apps panel. It lists apps saved in the database in a one- or two-column
 * grid, over a background described by the stored edge-screen record for "Apps". Setup in inIt
 * reads the corner radius from preferences, wires the edit link and creates the adapter over
 * applicationModelList. It then starts two background loads, one for the rows and one for the
 * background. While the view is attached to a window, appAddReceiver reruns those loads when apps
 * are added or deleted or when the panel's look changes. Tapping a row closes the sliding panel
 * and launches that app's package, while a group row builds a GroupAppDialog instead.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.activity.AppListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeApplicationAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnAppSelectClick;
import fentefen.dasgetrswp.dasedgnvgtn.model.ApplicationModel;
import fentefen.dasgetrswp.dasedgnvgtn.utils.AppUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;
import fentefen.dasgetrswp.dasedgnvgtn.views.dialog.GroupAppDialog;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

public class ApplicationEdgeView_Right extends LinearLayout {

    Context context;
    View mainView;
    RecyclerView recyclerView;
    EdgeApplicationAdapter edgeApplicationAdapter;
    LinearLayout llEmpty;
    TextView tvEdit;
    /**
     * Rows shown by the grid. Only getAppListData.onPostExecute changes it, and checkEmptyOrNot
     * reads its size to choose between the grid and the empty state.
     */
    List<ApplicationModel> applicationModelList = new ArrayList<>();
    SharePreferenceUtils sharePreferenceUtils;
    /**
     * Written on a background thread in getEdgeScreenEntity.doInBackground and read in its
     * onPostExecute, which AsyncTask runs on the main thread after the background step returns.
     */
    EdgeScreenEntity edgeScreenEntity;
    ImageView ivEdgeBackground;
    RoundRectView rrView;

    /**
     * All four constructors hand their arguments to the matching LinearLayout constructor and then
     * run inIt, so the panel is set up the same way whether it is built in code or inflated from
     * XML.
     */
    public ApplicationEdgeView_Right(Context context) {
        super(context);
        inIt(context);
    }

    public ApplicationEdgeView_Right(Context context, AttributeSet attrs) {
        super(context, attrs);

        inIt(context);
    }

    public ApplicationEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inIt(context);
    }

    public ApplicationEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inIt(context);

    }

    private void inIt(Context context) {
        this.context = context;
        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);
        // Passing this as the root attaches the inflated layout as children of this view. The
        // returned mainView is this view itself, so the findViewById calls below search the new
        // children.
        mainView = LayoutInflater.from(context).inflate(R.layout.fragment_apps_right, this);
        recyclerView = mainView.findViewById(R.id.rvSelectedAppList);
        ivEdgeBackground = mainView.findViewById(R.id.ivEdgeBackground);
        rrView = mainView.findViewById(R.id.rrView);
        tvEdit = mainView.findViewById(R.id.tvEdit);
        llEmpty = mainView.findViewById(R.id.llEmpty);
        // The same stored value, or the default constant when none is saved, is used for all four
        // corners so the panel is rounded evenly.
        rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        clickListeners();
        // adapterSetup has to run before getAppListData is executed, because that task's
        // onPostExecute calls notifyDataSetChanged on edgeApplicationAdapter.
        adapterSetup();
        // This loads in the background and refills applicationModelList in place on the main
        // thread, so the adapter already holding that list shows the rows when notified.
        new getAppListData().execute();
        new getEdgeScreenEntity().execute();
    }

    private void clickListeners() {
        // The sliding panel is closed first. AppListActivity is started only after
        // Utils.startActivityDelay milliseconds, through a Handler created on the thread that runs
        // onClick.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentFactory().slidingClose(context);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("START_ACTIVITY", "APPLIST");
                        Intent intent = new Intent(context, AppListActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                        // Activity. FLAG_ACTIVITY_CLEAR_TOP reuses an AppListActivity already in
                        // the task by finishing the activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }, Utils.startActivityDelay);

            }
        });
    }

    /**
     * Called after each refill: an empty list hides the grid and shows llEmpty, while one or more
     * rows do the opposite.
     */
    private void checkEmptyOrNot() {
        if (applicationModelList.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            llEmpty.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(GONE);
            llEmpty.setVisibility(VISIBLE);
        }
    }

    private void adapterSetup() {
        // The adapter keeps a reference to applicationModelList. That list must be modified in
        // place, never replaced, or the adapter stops seeing updates.
        edgeApplicationAdapter = new EdgeApplicationAdapter(context, applicationModelList, new OnAppSelectClick() {
            @Override
            public void onClick(AppListEntity appListEntity) {
                // A group row builds a GroupAppDialog keyed by the row's MAIN_ID and named by its
                // APP_NAME. This branch neither closes the panel nor launches anything.
                if (appListEntity.isGROUP_CHECK()) {
                    GroupAppDialog groupAppDialog = new GroupAppDialog(context);
                    groupAppDialog.setGroupId(appListEntity.getMAIN_ID());
                    groupAppDialog.setGroupName(appListEntity.getAPP_NAME());
                } else {
                    new IntentFactory().slidingClose(context);
                    PackageManager manager = context.getPackageManager();
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, which leads to the toast rather than a failed
                    // start.
                    Intent intent = manager.getLaunchIntentForPackage(appListEntity.getPACKAGE_NAME());
                    if (intent != null) {
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // The column count comes from SHOW_APP_ONE_COLUMN: true gives one column, false gives two.
        // It is read only here during setup, so a changed preference shows up only in a newly
        // built panel.
        if (sharePreferenceUtils.getBoolean(Constants.SHOW_APP_ONE_COLUMN, Constants.SHOW_APP_ONE_COLUMN_DEFAULT)) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        }
        recyclerView.setAdapter(edgeApplicationAdapter);
    }

    /**
     * Builds the rows into its own loaded list off the main thread, so the shared
     * applicationModelList is touched only in onPostExecute. Each execute uses a new task with an
     * empty loaded list. For example, three stored entities yield three models, in the order
     * getAllData returns them.
     */
    private class getAppListData extends AsyncTask<Void, Void, Void> {
        List<ApplicationModel> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            List<AppListEntity> appListEntityList = DatabaseClient.getInstance(context).getAppDatabase().appListDao().getAllData();
            for (int i = 0; i < appListEntityList.size(); i++) {
                ApplicationModel applicationModel = new ApplicationModel();
                applicationModel.setAppListEntity(appListEntityList.get(i));
                // Each row pairs its entity with the icon found for its PACKAGE_NAME, looked up
                // here on the background thread.
                applicationModel.setDrawable(AppUtils.getAppIconFromPkgName(context, appListEntityList.get(i).getPACKAGE_NAME()));
                loaded.add(applicationModel);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Refilled on the main thread, where the grid reads the list.
            applicationModelList.clear();
            applicationModelList.addAll(loaded);
            edgeApplicationAdapter.notifyDataSetChanged();
            checkEmptyOrNot();
        }
    }

    /**
     * The action string decides the work. An add or delete reloads the rows, while the appearance
     * action rereads the corner radius for all four corners and reloads the background. Inside
     * onReceive the context parameter shadows the field.
     */
    BroadcastReceiver appAddReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(context.getResources().getString(R.string.APP_ADD_DELETE_RECEIVER))) {
                new getAppListData().execute();
            } else if (intent.getAction().equals(context.getResources().getString(R.string.edge_screen_app_bg_color_changed))) {
                rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                new getEdgeScreenEntity().execute();
            }

        }
    };

    /**
     * Fetches the edge-screen record stored under the key "Apps" and applies it to
     * ivEdgeBackground on the main thread.
     */
    private class getEdgeScreenEntity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            edgeScreenEntity = DatabaseClient.getInstance(context).getAppDatabase().edgeScreenDao().getEdgeScreenEntity("Apps");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The background type is stored as an EdgeBackgroundType ordinal. DEFAULT loads the
            // bundled edge_bg drawable, COLOR fills with the stored color int, and any other value
            // is treated as an image source handed to Glide.
            if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.DEFAULT.ordinal()) {
                Glide.with(context).load(R.drawable.edge_bg).into(ivEdgeBackground);
            } else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.COLOR.ordinal()) {
                ivEdgeBackground.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));

            } else {
                Glide.with(context).load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE()).into(ivEdgeBackground);

            }
            // Applied after whichever image was set, for every type. The stored transparency
            // setting is turned into an alpha by Utils.getAlphaValue, and setImageAlpha expects a
            // value from 0 to 255.
            ivEdgeBackground.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY, Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both actions are resource strings, and onReceive compares against the same resources to
        // tell them apart.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(context.getResources().getString(R.string.APP_ADD_DELETE_RECEIVER));
        intentFilter.addAction(context.getResources().getString(R.string.edge_screen_app_bg_color_changed));
        // Registered on every attach and unregistered in onDetachedFromWindow, so an attached view
        // owns exactly one registration.
        context.registerReceiver(appAddReceiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registerReceiver call in onAttachedToWindow.
        context.unregisterReceiver(appAddReceiver);
    }
}
