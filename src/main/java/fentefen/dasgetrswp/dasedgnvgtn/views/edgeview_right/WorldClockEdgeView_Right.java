/*
 * Shows the user's saved world clocks in a rounded, styled edge panel and keeps the panel current.
 * Construction inflates the layout, applies the stored corner radius and starts two AsyncTasks.
 * One loads the "World Clock" edge screen record to draw the background. The other loads all
 * clocks from the database into the list the adapter shows. Both tasks read on a background thread
 * and touch views only in onPostExecute. While the view is attached, a broadcast receiver reruns
 * these loads when clocks are added or deleted or the edge style changes, and the adapter's click
 * callback deletes a clock and reloads.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.activity.WorldClockListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeWorldClockAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnWorldClockClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.util.ArrayList;
import java.util.List;

public class WorldClockEdgeView_Right extends LinearLayout
{
    /**
     * Filled by getEdgeScreenEntity on a background thread and read in its onPostExecute; it is
     * null until the first load completes.
     */
    EdgeScreenEntity   edgeScreenEntity;
    Context            context;
    View               mainView;
    RoundRectView      rrView;
    ImageView          ivEdgeBackground;
    TextView           tvEdit;
    RecyclerView       rvSelectedWorldClockList;
    LinearLayout       llEmpty;
    SharePreferenceUtils sharePreferenceUtils;
    EdgeWorldClockAdapter selectedWorldClockAdapter;
    /**
     * The single list instance handed to the adapter in selectedWorldClockAdapterSetup; it starts
     * empty, and this class changes it only in getSelectedWorldClockData.onPostExecute.
     */
    List<WorldClockEntity> worldClockEntityList = new ArrayList<>();

    @SuppressWarnings("unused")
    public WorldClockEdgeView_Right(Context context) {
        super(context);
        initView(context);
    }

    @SuppressWarnings("unused")
    public WorldClockEdgeView_Right(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressWarnings("unused")
    public WorldClockEdgeView_Right(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressWarnings("unused")
    public WorldClockEdgeView_Right(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here, so each instance inflates the layout once.
     */
    private void initView(Context context)
    {
        this.context = context;
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, so the returned mainView is this view and findViewById searches the
        // inflated children.
        mainView = LayoutInflater.from(context).inflate(R.layout.fragment_worldclock_right, this);

        tvEdit = mainView.findViewById(R.id.tvEdit);
        ivEdgeBackground = mainView.findViewById(R.id.ivEdgeBackground);
        rrView = mainView.findViewById(R.id.rrView);
        llEmpty = mainView.findViewById(R.id.llEmpty);
        sharePreferenceUtils = new SharePreferenceUtils(context, Constants.PREFERENCE_NAME);

        // All four corners get the same stored radius, falling back to
        // EDGE_BACKGROUND_CORNER_DEFAULT when none is saved; the receiver repeats these four calls
        // when the style changes.
        rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
        rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));

        // Only starts the load; the background image is set later, when the task's onPostExecute
        // runs on the main thread.
        new getEdgeScreenEntity().execute();

        tvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel at once, then waits Utils.startActivityDelay milliseconds
                // before opening the clock list.
                new IntentFactory().slidingClose(context);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new IntentFactory().slidingClose(context);
                        Intent intent = new Intent(context, WorldClockListActivity.class);
                        // NEW_TASK lets startActivity work from a context that is not an Activity;
                        // CLEAR_TOP reuses an existing WorldClockListActivity in the task by
                        // removing the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }, Utils.startActivityDelay);
            }
        });

        // The recycler must be found before the adapter setup, which calls setLayoutManager and
        // setAdapter on it.
        rvSelectedWorldClockList = mainView.findViewById(R.id.rvSelectedWorldClockList);

        selectedWorldClockAdapterSetup();
        // False and null mean a plain load with no delete; the adapter already exists, as it must,
        // because onPostExecute calls notifyDataSetChanged on it.
        new getSelectedWorldClockData(false, null).execute();
    }

    /**
     * Shows the list when at least one clock is loaded and the empty-state layout otherwise; for
     * example, after the last clock is deleted the size is 0, so llEmpty becomes visible.
     */
    private void checkEmptyOrNot()
    {
        if (worldClockEntityList.size() > 0)
        {
            rvSelectedWorldClockList.setVisibility(VISIBLE);
            llEmpty.setVisibility(GONE);
        }
        else
        {
            rvSelectedWorldClockList.setVisibility(GONE);
            llEmpty.setVisibility(VISIBLE);
        }
    }

    private void selectedWorldClockAdapterSetup()
    {
        // The callback deletes the given entity on a background thread and then reloads the whole
        // list, rather than removing the row locally.
        selectedWorldClockAdapter = new EdgeWorldClockAdapter(context, worldClockEntityList, new OnWorldClockClick() {
            @Override
            public void onClick(WorldClockEntity worldClockEntity) {
                new getSelectedWorldClockData(true, worldClockEntity).execute();
            }
        });
        // Vertical and not reversed, so clocks appear in the order getAllData returns them.
        rvSelectedWorldClockList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvSelectedWorldClockList.setAdapter(selectedWorldClockAdapter);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Actions are matched case-insensitively against string resources; any other action
            // falls through and is ignored.
            if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.WORLD_CLOCK_ADD_DELETE_RECEIVER)))
            {
                new getSelectedWorldClockData(false, null).execute();
            }
            else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_screen_world_clock_color_changed)))
            {
                rrView.setTopLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setTopRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomLeftRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                rrView.setBottomRightRadius(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT));
                // Re-reads the background record as well, since its type, color or image may have
                // changed; transparency is reapplied in that task's onPostExecute.
                new getEdgeScreenEntity().execute();
            }
        }
    };

    @SuppressWarnings("deprecation")
    private class getSelectedWorldClockData extends AsyncTask<Void, Void, Void>
    {
        /**
         * True means worldClockEntity is deleted before the reload; with false, worldClockEntity
         * is never read.
         */
        boolean check = false;
        WorldClockEntity worldClockEntity;
        List<WorldClockEntity> getSelectedWorldClock;
        public getSelectedWorldClockData(boolean check, WorldClockEntity worldClockEntity) {
            this.check = check;
            this.worldClockEntity = worldClockEntity;
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            // Delete and reload run in the same background call, so the fetched list already
            // excludes the deleted clock.
            if (check)
            {
                DatabaseClient
                        .getInstance(context)
                        .getAppDatabase()
                        .worldClockDao()
                        .delete(worldClockEntity);
            }
            getSelectedWorldClock = DatabaseClient
                    .getInstance(context)
                    .getAppDatabase()
                    .worldClockDao()
                    .getAllData();

            return null;
        }
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The list is cleared and refilled rather than replaced, which keeps the reference the
            // adapter holds, and on the main thread, where the recycler reads it.
            worldClockEntityList.clear();
            // getSelectedWorldClock is assigned in doInBackground, which AsyncTask finishes before
            // calling onPostExecute.
            worldClockEntityList.addAll(getSelectedWorldClock);
            selectedWorldClockAdapter.notifyDataSetChanged();
            checkEmptyOrNot();
        }
    }

    @SuppressWarnings("deprecation")
    private class getEdgeScreenEntity extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            // The record is looked up by its fixed screen name.
            edgeScreenEntity = DatabaseClient
                    .getInstance(context)
                    .getAppDatabase()
                    .edgeScreenDao()
                    .getEdgeScreenEntity("World Clock");

            return null;
        }

        @Override
        protected void onPostExecute(Void unused)
        {
            super.onPostExecute(unused);
            // Compares the stored int with enum ordinals: DEFAULT draws the bundled edge_bg
            // drawable, COLOR fills the view with the stored color, and every other value loads
            // the stored image reference through Glide.
            if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.DEFAULT.ordinal())
            {
                Glide.with(context)
                        .load(R.drawable.edge_bg)
                        .into(ivEdgeBackground);
            }
            else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.COLOR.ordinal())
            {
                ivEdgeBackground.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));
            }
            else
            {
                Glide.with(context)
                        .load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE())
                        .into(ivEdgeBackground);
            }
            // Applied after whichever branch ran, using the stored transparency preference
            // converted by Utils.getAlphaValue.
            ivEdgeBackground.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.EDGE_BACKGROUND_TRANSPARENCY, Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT)));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.WORLD_CLOCK_ADD_DELETE_RECEIVER));
        intentFilter.addAction(getResources().getString(R.string.edge_screen_world_clock_color_changed));
        // Registered on the passed context on each attach and unregistered in onDetachedFromWindow.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so the receiver is not left
        // registered after the view leaves the window.
        context.unregisterReceiver(broadcastReceiver);
    }
}
