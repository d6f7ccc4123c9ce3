/*
 * Builds the right-hand browser panel. It shows saved URL entries from the database in a
 * two-column grid, over a background described by the stored edge-screen record for "Browser".
 * init reads the corner radius, starts the background load, wires the edit link, creates the
 * adapter over browserEntityList and then loads the rows. Tapping an entry closes the sliding
 * panel and opens its FULL_URL through an ACTION_VIEW intent. While the view is attached to a
 * window, receiver reloads the rows when entries are added or deleted, and rereads the corners and
 * background when the panel's look changes.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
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
import fentefen.dasgetrswp.dasedgnvgtn.activity.BrowserListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeBrowserURLAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnURLClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

public class BrowserEdgeView_Right extends LinearLayout {

    Context context;
    View mainView;
    RecyclerView rvSelectedURLList;
    EdgeBrowserURLAdapter edgeBrowserURLAdapter;
    LinearLayout llEmpty;
    TextView tvEdit;
    /**
     * Rows shown by the grid and held by the adapter, so the list is changed in place in
     * getAllBrowserURLData.onPostExecute rather than replaced.
     */
    List<BrowserEntity> browserEntityList = new ArrayList<>();
    SharePreferenceUtils sharePreferenceUtils;
    /**
     * Set in getEdgeScreenEntity.doInBackground and read in its onPostExecute on the main thread.
     */
    EdgeScreenEntity edgeScreenEntity;
    ImageView ivEdgeBackground;
    RoundRectView rrView;

    /**
     * Each of the four constructors calls the matching LinearLayout constructor and then init,
     * giving the same setup whether the view is built in code or inflated from XML.
     */
    public BrowserEdgeView_Right(Context context) {
        super(context);

        init(context);
    }

    public BrowserEdgeView_Right(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrowserEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BrowserEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as the root adds the layout as children of this view, so the lookups
        // below find them.
        mainView = LayoutInflater.from(context).inflate(R.layout.fragment_browser_right, this);
        tvEdit = mainView.findViewById(R.id.tvEdit);
        rvSelectedURLList = mainView.findViewById(R.id.rvSelectedBrowserList);
        ivEdgeBackground = mainView.findViewById(R.id.ivEdgeBackground);
        rrView = mainView.findViewById(R.id.rrView);
        llEmpty = mainView.findViewById(R.id.llEmpty);
        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);
        // One stored radius, or its default, rounds all four corners alike.
        rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));

        // The background load touches only ivEdgeBackground and edgeScreenEntity, so it can start
        // before the list and adapter are set up.
        new getEdgeScreenEntity().execute();
        tvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the panel first, then starts BrowserListActivity after
                // Utils.startActivityDelay milliseconds through a Handler made on the click's
                // thread.
                new IntentFactory().slidingClose(context);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, BrowserListActivity.class);
                        // setFlags replaces any existing flags with CLEAR_TOP and NEW_TASK
                        // together. NEW_TASK allows the start from a context that may not be an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }, Utils.startActivityDelay);

            }
        });
        // The adapter must exist before getAllBrowserURLData is executed, since its onPostExecute
        // calls notifyDataSetChanged on it.
        edgeBrowserURLAdapterSetup();
        new getAllBrowserURLData().execute();



    }

    /**
     * Run after every refill: with no entries it shows llEmpty and hides the grid, and with any
     * entry it shows the grid.
     */
    private void checkEmptyOrNot() {
        if (browserEntityList.size() > 0) {
            rvSelectedURLList.setVisibility(VISIBLE);
            llEmpty.setVisibility(GONE);
        } else {
            rvSelectedURLList.setVisibility(GONE);
            llEmpty.setVisibility(VISIBLE);
        }
    }

    private void edgeBrowserURLAdapterSetup() {
        edgeBrowserURLAdapter = new EdgeBrowserURLAdapter(context, browserEntityList, new OnURLClick() {
            @Override
            public void onClick(BrowserEntity browserEntity) {
                new IntentFactory().slidingClose(context);
                try {
                    // Opens FULL_URL with ACTION_VIEW. Any exception, such as no app handling the
                    // URI, is caught and told in a toast after the panel closes.
                    Intent browserIntent=new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(browserEntity.getFULL_URL()));
                    // setFlags followed by addFlags leaves both CLEAR_TOP and NEW_TASK set on the
                    // view intent.
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(browserIntent);
                }catch(Exception e){
                    Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // The column count is fixed at two here, with no preference check.
        rvSelectedURLList.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rvSelectedURLList.setAdapter(edgeBrowserURLAdapter);
    }

    /**
     * Reads every browser entity into urlEntityList off the main thread. The shared
     * browserEntityList has its contents swapped only on the main thread, so the grid is not fed
     * from the background thread.
     */
    private class getAllBrowserURLData extends AsyncTask<Void, Void, Void> {
        List<BrowserEntity> urlEntityList;

        @Override
        protected Void doInBackground(Void... voids) {
            urlEntityList = DatabaseClient.getInstance(context).getAppDatabase().browserDao().getAllData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Refilled on the main thread, where the grid reads the list.
            browserEntityList.clear();
            browserEntityList.addAll(urlEntityList);
            edgeBrowserURLAdapter.notifyDataSetChanged();
            checkEmptyOrNot();
        }
    }


    /**
     * An add or delete action reloads the rows, and the appearance action rereads the corner
     * radius and reloads the background. The first action is matched case-sensitively and the
     * second with equalsIgnoreCase, both against the view's own resources.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(getResources().getString(R.string.BROWESER_ADD_DELETE_RECEIVER))) {
                new getAllBrowserURLData().execute();
            } else if(intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_screen_browser_color_changed))) {
                rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                new getEdgeScreenEntity().execute();
            }
        }
    };






    /**
     * Registering here and unregistering in onDetachedFromWindow pairs one registration with each
     * attach, so broadcasts reach the panel only while it is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.BROWESER_ADD_DELETE_RECEIVER));
        intentFilter.addAction(getResources().getString(R.string.edge_screen_browser_color_changed));
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context.unregisterReceiver(receiver);
    }

    /**
     * Loads the edge-screen record stored under "Browser" and paints it into ivEdgeBackground once
     * back on the main thread.
     */
    private class getEdgeScreenEntity extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            edgeScreenEntity = DatabaseClient.getInstance(context).getAppDatabase().edgeScreenDao().getEdgeScreenEntity("Browser");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The type field holds an EdgeBackgroundType ordinal. DEFAULT uses the bundled edge_bg
            // drawable, COLOR a solid ColorDrawable of the stored color, and any other value is
            // passed to Glide as the image source.
            if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE()==EdgeBackgroundType.DEFAULT.ordinal()) {
                Glide.with(context).load(R.drawable.edge_bg).into(ivEdgeBackground);
            }else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE()==EdgeBackgroundType.COLOR.ordinal()){
                ivEdgeBackground.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));

            }else {
                Glide.with(context).load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE()).into(ivEdgeBackground);

            }
            // Applied after the image for every type. Utils.getAlphaValue turns the stored
            // transparency into the 0 to 255 alpha that setImageAlpha takes.
            ivEdgeBackground.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY,Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        }
    }
}
