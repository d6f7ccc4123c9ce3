/*
 * Keeps two overlay windows on screen from a started service: a small handle window at the left or
 * right screen edge and a full-screen panel window holding a pager of edge screens. Dragging the
 * handle more than 100 px inward opens the panel with an animation. A close broadcast plays the
 * reverse animation and makes the panel window pass touches through again. The list of screens is
 * read from the database on a worker thread into one shared list that feeds the pager, the title,
 * the descriptions and the recent list. Settings changes arrive as broadcasts, re-read from
 * SharePreferenceUtils, and are applied to the views and window layout params. onCreate must run
 * before onStartCommand because it sets context and sharePreferenceUtils, which every setup step
 * reads.
 */
package fentefen.dasgetrswp.dasedgnvgtn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rd.PageIndicatorView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeRecentScreenAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnEdgeScreenClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.HomeWatcher;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.StackTransformer;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;
import fentefen.dasgetrswp.dasedgnvgtn.views.EdgeViewPagerNew;
import fentefen.dasgetrswp.dasedgnvgtn.views.SlidingView;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ApplicationEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.BrowserEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.CalculatorEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.CompassEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ContactEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.QuickSettingEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.WorldClockEdgeView_Right;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class EdgeService extends Service implements View.OnClickListener {

    Context context;
    Vibrator vibrator;
    WindowManager windowManager;
    /**
     * Params of the panel window (layoutParamsSliding) and of the handle window
     * (layoutParamsEdge). They are kept so later code can change flags, gravity or y and pass them
     * back to updateViewLayout.
     */
    WindowManager.LayoutParams layoutParamsSliding, layoutParamsEdge;
    /**
     * Set by themeWidthSetup to the display width in pixels, and only when the handle is on the
     * right edge. Other code can read it through the class without holding the service.
     */
    public static int originalViewPagerWidth = 0;
    SharePreferenceUtils sharePreferenceUtils;
    View handle;
    RelativeLayout rlSlidingView, rlMarginView;
    LinearLayout llBackButton, llHeader, llDesc;
    ImageView ivClose, ivThemeBG, ivSelectEdge, ivSettings, fbCancel;
    TextView tvTitle, tvApplicationDesc,
            tvBrowserDesc, tvQSDesc, tvWorldClockDesc, tvCalculatorDesc, tvContactDesc, tvQTDesc;
    PageIndicatorView pageIndicatorView;
    RecyclerView rvRecentList;
    EdgeViewPagerNew viewPager;
    MyPagerAdapter myPagerAdapter;
    /**
     * One list instance for the life of the service. The recent-list adapter and, on the right
     * edge, the pager adapter hold this same object, so it is refilled in place rather than
     * replaced.
     */
    List<EdgeScreenEntity> edgeScreenEntityList = new ArrayList<>();
    RelativeLayout rlRoot, llRecent;
    SlidingView rlSliding;
    View viewDivider, viewClickable;
    /**
     * At ACTION_DOWN, the touch position minus the handle window's x and y. Later ACTION_MOVE
     * events measure the drag distance from these values.
     */
    float downX, downY;
    boolean touchcheck = false;
    EdgeRecentScreenAdapter edgeRecentScreenAdapter;
    Animation openAnimationRight, openAnimationLeft;
    Animation closeAnimationRight, closeAnimationLeft;
    HomeWatcher homeWatcher;
    EditText etbackpress;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Loads the selected screens off the main thread, then rebuilds the pager on the main thread.
     * It runs once when the panel is set up and again on every edge_screen_changed broadcast.
     */
    private class getEdgeScreenData extends AsyncTask<Void, Void, Void> {
        List<EdgeScreenEntity> selectedData;

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread. It reads only the selected screens, ordered by their order
            // number.
            selectedData = DatabaseClient.getInstance(context).getAppDatabase().edgeScreenDao().getSelectedAllDataSortByOrder(true);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The pager and the recent list read this list on the main thread, so it is replaced
            // in place here, not on the worker, and every holder of the list sees the new data.
            edgeScreenEntityList.clear();
            edgeScreenEntityList.addAll(selectedData);
            // On the right edge the adapter shares edgeScreenEntityList itself. On the left edge
            // it gets a copy in the same order. Either way, index i in the pager matches index i
            // in edgeScreenEntityList, and the page listener and recent list depend on that.
            if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
                myPagerAdapter = new MyPagerAdapter(context, edgeScreenEntityList);
            } else {
                List<EdgeScreenEntity> edgeScreenEntities = new ArrayList<>();
                edgeScreenEntities.addAll(edgeScreenEntityList);
                myPagerAdapter = new MyPagerAdapter(context, edgeScreenEntities);
            }
            // A new adapter is built on every load, so pages from an earlier load are dropped and
            // rebuilt from the current data.
            viewPager.setAdapter(myPagerAdapter);
            viewPager.setPageTransformer(true, new StackTransformer());
            // With the limit equal to the page count, every page stays instantiated. For example,
            // five screens give a limit of 5, and no page view is destroyed while the user swipes.
            viewPager.setOffscreenPageLimit(edgeScreenEntityList.size());
            pageIndicatorView.setCount(myPagerAdapter.getCount());
            // Assumes the query returned at least one selected screen. With an empty list, get(0)
            // throws IndexOutOfBoundsException.
            tvTitle.setText(edgeScreenEntityList.get(0).getEDGE_SCREEN_NAME());
            pageIndicatorView.setSelection(0);
            descriptionVisibleGone(edgeScreenEntityList.get(0).getEDGE_SCREEN_NAME());
            IntentFactory intentFactory = new IntentFactory();
            intentFactory.UpdateEdgeScreenWidthChange(context);
            intentFactory.UpdateDescQT(context, true);
            // The recent list adapter holds the same list instance that was refilled above, so it
            // must be notified after the refill.
            edgeRecentScreenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Setup order matters. viewInit creates every view and the WindowManager. setupEdgeView adds
     * the handle window. setupSlidingView starts the data load and adds the panel window. The
     * remaining steps style views that now exist. START_STICKY asks the system to restart the
     * service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        viewInit();
        setupEdgeView();
        setupSlidingView();
        clickListener();
        fullScreenSetup();
        themeBgSetup();
        themeBlurSetup();
        themeWidthSetup();
        ivThemeBG.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.THEME_TRANSPARENCY, Constants.THEME_TRANSPARENCY_DEFAULT)));
        // Keeps the indicator, title and description in step with the swiped page. It indexes
        // edgeScreenEntityList directly, which relies on the pager and the list having the same
        // order.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageIndicatorView.setSelection(i);
                tvTitle.setText(edgeScreenEntityList.get(i).getEDGE_SCREEN_NAME());
                descriptionVisibleGone(edgeScreenEntityList.get(i).getEDGE_SCREEN_NAME());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // viewClickable is visible only when full screen is off (see fullScreenSetup). A tap on it
        // closes the panel in that mode. The preference is re-read on every tap, so a later change
        // takes effect without rebinding.
        viewClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean fullScreenSelect = sharePreferenceUtils.getBoolean(Constants.EDGE_FULL_SCREEN, Constants.EDGE_FULL_SCREEN_DEFAULT);
                if (!fullScreenSelect) {
                    new IntentFactory().slidingClose(context);
                }
            }
        });
        return START_STICKY;
    }

    /**
     * Shows exactly one of the seven description views, chosen by exact, case-sensitive screen
     * name. A name matching no case leaves every view's visibility as it was. The names here must
     * match the ones in setRightView.
     */
    private void descriptionVisibleGone(String screenName) {
        switch (screenName) {
            case "Apps":
                tvApplicationDesc.setVisibility(View.VISIBLE);
                tvContactDesc.setVisibility(View.GONE);
                tvQSDesc.setVisibility(View.GONE);
                tvCalculatorDesc.setVisibility(View.GONE);
                tvBrowserDesc.setVisibility(View.GONE);
                tvQTDesc.setVisibility(View.GONE);
                tvWorldClockDesc.setVisibility(View.GONE);
                break;
            case "Contacts":
                tvApplicationDesc.setVisibility(View.GONE);
                tvContactDesc.setVisibility(View.VISIBLE);
                tvQSDesc.setVisibility(View.GONE);
                tvCalculatorDesc.setVisibility(View.GONE);
                tvBrowserDesc.setVisibility(View.GONE);
                tvQTDesc.setVisibility(View.GONE);
                tvWorldClockDesc.setVisibility(View.GONE);
                break;
            case "Quick Settings":
                tvApplicationDesc.setVisibility(View.GONE);
                tvContactDesc.setVisibility(View.GONE);
                tvQSDesc.setVisibility(View.VISIBLE);
                tvCalculatorDesc.setVisibility(View.GONE);
                tvBrowserDesc.setVisibility(View.GONE);
                tvQTDesc.setVisibility(View.GONE);
                tvWorldClockDesc.setVisibility(View.GONE);
                break;
            case "World Clock":
                tvApplicationDesc.setVisibility(View.GONE);
                tvContactDesc.setVisibility(View.GONE);
                tvQSDesc.setVisibility(View.GONE);
                tvCalculatorDesc.setVisibility(View.GONE);
                tvBrowserDesc.setVisibility(View.GONE);
                tvQTDesc.setVisibility(View.GONE);
                tvWorldClockDesc.setVisibility(View.VISIBLE);
                break;
            case "Calculator":
                tvApplicationDesc.setVisibility(View.GONE);
                tvContactDesc.setVisibility(View.GONE);
                tvQSDesc.setVisibility(View.GONE);
                tvCalculatorDesc.setVisibility(View.VISIBLE);
                tvBrowserDesc.setVisibility(View.GONE);
                tvQTDesc.setVisibility(View.GONE);
                tvWorldClockDesc.setVisibility(View.GONE);
                break;
            case "Quick Tools":
                tvApplicationDesc.setVisibility(View.GONE);
                tvContactDesc.setVisibility(View.GONE);
                tvQSDesc.setVisibility(View.GONE);
                tvCalculatorDesc.setVisibility(View.GONE);
                tvBrowserDesc.setVisibility(View.GONE);
                tvQTDesc.setVisibility(View.VISIBLE);
                tvWorldClockDesc.setVisibility(View.GONE);

                break;
            case "Browser":
                tvApplicationDesc.setVisibility(View.GONE);
                tvContactDesc.setVisibility(View.GONE);
                tvQSDesc.setVisibility(View.GONE);
                tvCalculatorDesc.setVisibility(View.GONE);
                tvBrowserDesc.setVisibility(View.VISIBLE);
                tvQTDesc.setVisibility(View.GONE);
                tvWorldClockDesc.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Non-full-screen mode hides the chrome with INVISIBLE, not GONE, so it still takes up layout
     * space. It also shows viewClickable to catch taps outside the pages. The receiver's
     * FULL_SCREEN_EDGE branch applies the same mapping at runtime.
     */
    private void fullScreenSetup() {
        boolean fullScreenSelect = sharePreferenceUtils.getBoolean(Constants.EDGE_FULL_SCREEN, Constants.EDGE_FULL_SCREEN_DEFAULT);
        if (fullScreenSelect) {
            ivThemeBG.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.VISIBLE);
            llBackButton.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            llDesc.setVisibility(View.VISIBLE);
            viewClickable.setVisibility(View.GONE);
        } else {
            llHeader.setVisibility(View.INVISIBLE);
            ivThemeBG.setVisibility(View.INVISIBLE);
            llBackButton.setVisibility(View.INVISIBLE);
            viewDivider.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
            llDesc.setVisibility(View.INVISIBLE);
            viewClickable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only ivClose is bound here. ivSettings and ivSelectEdge are bound in viewInit and fbCancel
     * in setupSlidingView, and all of them route to onClick.
     */
    private void clickListener() {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.e("CLICK_CHECK", "" + v.getId());
        // The view id picks the action. ivSelectEdge shows the recent list, fbCancel hides it, and
        // the visibility checks make repeated taps do nothing.
        switch (v.getId()) {
            case R.id.ivClose:
                new IntentFactory().slidingClose(context);
                break;
            case R.id.ivSelectEdge:
                if (llRecent.getVisibility() == View.GONE) {
                    llRecent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fbCancel:
                if (llRecent.getVisibility() == View.VISIBLE) {
                    llRecent.setVisibility(View.GONE);
                }
                break;
            case R.id.ivSettings:
                // Asks for the panel to close first, then starts the management screen after
                // Utils.startActivityDelay milliseconds. The Handler is tied to the main looper
                // because onClick runs on the main thread.
                new IntentFactory().slidingClose(context);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new IntentFactory().StartEdgeManagement(context);
                    }
                }, Utils.startActivityDelay);

                break;
            default:
                break;
        }
    }

    /**
     * Builds each page view on demand from the list it was given. instantiateItem returns the view
     * itself as the page key, which is why isViewFromObject compares by identity and destroyItem
     * casts the key back to a View.
     */
    private class MyPagerAdapter extends PagerAdapter {
        Context context;
        List<EdgeScreenEntity> edgeScreenEntities;

        public MyPagerAdapter(Context context, List<EdgeScreenEntity> edgeScreenEntities) {
            this.context = context;
            this.edgeScreenEntities = edgeScreenEntities;
        }

        @Override
        public int getCount() {
            return edgeScreenEntities.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Mirrors a position about the list. With 5 pages, position 0 maps to 4, 1 to 3, and 4 to
         * 0.
         */
        public int rotatePosition(int position) {
            return getCount() - 1 - position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            Log.e("VIEWPAGER_ADAPTER", "                                                   ");
            Log.e("VIEWPAGER_ADAPTER", "                                                   ");
            Log.e("VIEWPAGER_ADAPTER", "NUMBER =>" + edgeScreenEntities.get(position).getEDGE_SCREEN_ORDER_NUMBER());
            Log.e("VIEWPAGER_ADAPTER", "NUMBER =>" + edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
            Log.e("VIEWPAGER_ADAPTER", "                                                   ");
            Log.e("VIEWPAGER_ADAPTER", "                                                   ");
            // Order numbers 0 through 6 all build the view the same way, from the screen name. Any
            // other order number, or a name setRightView does not know, leaves view null, and
            // addView(null) then throws.
            switch (edgeScreenEntities.get(position).getEDGE_SCREEN_ORDER_NUMBER()) {
                case 0:
                    view = setRightView(context, edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
                    break;
                case 1:
                    view = setRightView(context, edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
                    break;
                case 2:
                    view = setRightView(context, edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
                    break;
                case 3:
                    view = setRightView(context, edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
                    break;
                case 4:
                    view = setRightView(context, edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
                    break;
                case 5:
                    view = setRightView(context, edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
                    break;
                case 6:
                    view = setRightView(context, edgeScreenEntities.get(position).getEDGE_SCREEN_NAME());
                    break;
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * The recent adapter is created before the load starts, because onPostExecute calls
     * notifyDataSetChanged on it. onPostExecute is posted to the main thread, so it runs only
     * after this onStartCommand pass has finished and both windows exist.
     */
    private void setupSlidingView() {
        fbCancel.setOnClickListener(this);
        recentAdapterSetup();
        new getEdgeScreenData().execute();
        // Below Android O the overlay uses TYPE_PHONE. From O on, overlays must use
        // TYPE_APPLICATION_OVERLAY. In both cases the window starts as NOT_FOCUSABLE and
        // NOT_TOUCHABLE, so while the panel is closed, touches reach the apps beneath it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParamsSliding = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT
            );
            // END gravity anchors the window to the trailing side. Since the window is
            // MATCH_PARENT, its size is unchanged.
            layoutParamsSliding.gravity = Gravity.END;
            windowManager.addView(rlSliding, layoutParamsSliding);
        } else {
            layoutParamsSliding = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT
            );
            layoutParamsSliding.gravity = Gravity.END;
            windowManager.addView(rlSliding, layoutParamsSliding);
        }
    }

    private void recentAdapterSetup() {
        // A tap on a recent item jumps the pager to the same index, which works because both
        // adapters read lists in the same order. The recent list is then hidden.
        edgeRecentScreenAdapter = new EdgeRecentScreenAdapter(context, edgeScreenEntityList, new OnEdgeScreenClick() {
            @Override
            public void onEdgeScreenClick(EdgeScreenEntity edgeScreenEntity, int position) {
                viewPager.setCurrentItem(position);
                llRecent.setVisibility(View.GONE);
            }

            @Override
            public void onEdgeScreenEditClick(EdgeScreenEntity edgeScreenEntity, int position) {

            }
        });
        rvRecentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRecentList.setAdapter(edgeRecentScreenAdapter);
    }

    /**
     * Maps a screen name to a new page view. "Quick Tools" gives a CompassEdgeView_Right. Any name
     * outside the seven cases returns null.
     */
    public static View setRightView(Context context, String screenName) {
        View view = null;
        switch (screenName) {
            case "Apps":
                view = new ApplicationEdgeView_Right(context);
                break;
            case "Contacts":
                view = new ContactEdgeView_Right(context);
                break;
            case "Calculator":
                view = new CalculatorEdgeView_Right(context);
                break;
            case "World Clock":
                view = new WorldClockEdgeView_Right(context);
                break;
            case "Browser":
                view = new BrowserEdgeView_Right(context);
                break;
            case "Quick Tools":
                view = new CompassEdgeView_Right(context);
                break;
            case "Quick Settings":
                view = new QuickSettingEdgeView_Right(context);
                break;
        }
        return view;
    }

    /**
     * The handle window wraps its content. It is NOT_FOCUSABLE but still touchable, so it takes
     * drags without stealing keyboard focus. It is added first and then repositioned with
     * updateViewLayout once gravity, size and y are known.
     */
    private void setupEdgeView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            layoutParamsEdge = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            windowManager.addView(rlRoot, layoutParamsEdge);
        } else {
            layoutParamsEdge = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            windowManager.addView(rlRoot, layoutParamsEdge);
        }
        if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
            layoutParamsEdge.gravity = Gravity.RIGHT | Gravity.TOP;
            handle.setScaleX(1);
            windowManager.updateViewLayout(rlRoot, layoutParamsEdge);
            llBackButton.setScaleX(1);
            llHeader.setScaleX(1);
            pageIndicatorView.setScaleX(1);
            tvTitle.setScaleX(1);
            tvTitle.setGravity(Gravity.CENTER);
            descriptionScaleXPlus();
        } else {
            // On the left edge, the handle and the panel chrome are mirrored with scaleX -1, so a
            // layout drawn for the right edge appears flipped. Setting them back to 1 restores the
            // right-edge look.
            layoutParamsEdge.gravity = Gravity.LEFT | Gravity.TOP;
            handle.setScaleX(-1);
            windowManager.updateViewLayout(rlRoot, layoutParamsEdge);
            llBackButton.setScaleX(-1);
            llHeader.setScaleX(-1);
            pageIndicatorView.setScaleX(-1);
            tvTitle.setScaleX(-1);
            tvTitle.setGravity(Gravity.CENTER);
            descriptionScaleXMinus();
        }
        int edgeWidth = sharePreferenceUtils.getInt(Constants.EDGE_WIDTH, Constants.EDGE_WIDTH_DEFAULT);
        // When no height is stored, it defaults to 30% of the display height. For example, a 2000
        // px display gives 600 px.
        int edgeHeight = sharePreferenceUtils.getInt(Constants.EDGE_HEIGHT, (Utils.getDisplayHeight(this) * 30 / 100));
        int edgeColor = sharePreferenceUtils.getInt(Constants.EDGE_COLOR, Color.BLACK);
        int edgeTransperency = sharePreferenceUtils.getInt(Constants.EDGE_TRANSPARENCY, Constants.EDGE_TRANSPARENCY_DEFAULT);
        int edgeOffset = sharePreferenceUtils.getInt(Constants.EDGE_OFFSET, Constants.EDGE_OFFSET_DEFAULT);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.width = edgeWidth;
        layoutParams1.height = edgeHeight;
        handle.setLayoutParams(layoutParams1);
        if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
            layoutParamsEdge.gravity = Gravity.RIGHT | Gravity.TOP;
        } else {
            layoutParamsEdge.gravity = Gravity.LEFT | Gravity.TOP;
        }
        // edgeOffset is a percentage of the vertical space left below the handle. For example,
        // with a 2000 px screen, a 600 px handle and offset 50: 50 * 1400 / 100 = 700, so the top
        // of the handle sits at 700. Offset 0 puts it at the top and 100 puts it flush with the
        // bottom. Multiplying before dividing keeps integer precision.
        layoutParamsEdge.y = edgeOffset * (getResources().getDisplayMetrics().heightPixels - edgeHeight) / 100;
        windowManager.updateViewLayout(rlRoot, layoutParamsEdge);
        // The stored transparency goes through Utils.getAlphaValue before it is applied to the
        // background drawable. The tint then applies the stored color, which defaults to black.
        handle.getBackground().setAlpha(Utils.getAlphaValue(edgeTransperency));
        handle.setBackgroundTintList(ColorStateList.valueOf(edgeColor));

        // A one-element array, so the anonymous listener can change a captured local. It makes the
        // panel open at most once per gesture and is reset on ACTION_UP.
        final boolean[] touchSlideDone = {false};
        handle.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // layoutParamsEdge.x is never assigned in this class, so it keeps its
                        // default of 0 and downX is the raw touch x.
                        downX = motionEvent.getRawX() - layoutParamsEdge.x;
                        downY = motionEvent.getRawY() - layoutParamsEdge.y;
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchSlideDone[0] = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
                            // On the right edge the user drags toward the left. For example, a
                            // down at raw x 1050 and a move at 940 gives 110, which passes the 100
                            // px threshold and opens the panel. The left-edge branch uses the
                            // reversed difference, so it opens on a rightward drag.
                            if (!touchSlideDone[0] && ((downX - motionEvent.getRawX()) > 100)) {
                                openAnimationRight = AnimationUtils.loadAnimation(EdgeService.this, R.anim.open_anim_right);
                                rlSlidingView.setVisibility(View.VISIBLE);
                                rlSlidingView.startAnimation(openAnimationRight);
                                touchSlideDone[0] = true;
                                // Replacing the flags with FLAG_KEEP_SCREEN_ON alone clears
                                // NOT_FOCUSABLE and NOT_TOUCHABLE. The open panel then receives
                                // touches and focus, and the screen stays on while it is open.
                                layoutParamsSliding.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                windowManager.updateViewLayout(rlSliding, layoutParamsSliding);
                                boolean edgeViberation = sharePreferenceUtils.getBoolean(Constants.EDGE_VIBRATE, Constants.EDGE_VIBRATE_DEFAULT);
                                if (edgeViberation) {
                                    Utils.vibrate(context);
                                }
                                handle.setVisibility(View.GONE);
                            }
                        } else {
                            if (!touchSlideDone[0] && ((motionEvent.getRawX() - downX) > 100)) {
                                openAnimationLeft = AnimationUtils.loadAnimation(EdgeService.this, R.anim.open_anim_left);
                                closeAnimationLeft = AnimationUtils.loadAnimation(EdgeService.this, R.anim.close_anim_left);
                                rlSlidingView.setVisibility(View.VISIBLE);
                                rlSlidingView.startAnimation(openAnimationLeft);
                                touchSlideDone[0] = true;
                                layoutParamsSliding.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                windowManager.updateViewLayout(rlSliding, layoutParamsSliding);
                                boolean edgeViberation = sharePreferenceUtils.getBoolean(Constants.EDGE_VIBRATE, Constants.EDGE_VIBRATE_DEFAULT);
                                if (edgeViberation) {
                                    Utils.vibrate(context);
                                }
                            }
                        }
                        // Every move is consumed, including moves below the threshold, so the
                        // handle keeps receiving the rest of the gesture.
                        return true;
                }
                return false;
            }
        });
    }

    private void descriptionScaleXPlus() {
        tvApplicationDesc.setScaleX(1);
        tvContactDesc.setScaleX(1);
        tvQSDesc.setScaleX(1);
        tvCalculatorDesc.setScaleX(1);
        tvBrowserDesc.setScaleX(1);
        tvQTDesc.setScaleX(1);
        tvWorldClockDesc.setScaleX(1);

    }

    private void descriptionScaleXMinus() {
        tvApplicationDesc.setScaleX(-1);
        tvContactDesc.setScaleX(-1);
        tvQSDesc.setScaleX(-1);
        tvCalculatorDesc.setScaleX(-1);
        tvBrowserDesc.setScaleX(-1);
        tvQTDesc.setScaleX(-1);
        tvWorldClockDesc.setScaleX(-1);
    }

    /**
     * Must run before any other setup step. The handle comes from the inflated main_edge_layout,
     * which becomes the root of its own window and so has no parent. Every panel view is looked up
     * inside the SlidingView. context comes from onCreate.
     */
    private void viewInit() {
        rlRoot = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.main_edge_layout, null, false);
        rlSliding = new SlidingView(context);
        windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        handle = rlRoot.findViewById(R.id.handle);
        rlSlidingView = rlSliding.findViewById(R.id.rlSlidingView);
        rlMarginView = rlSliding.findViewById(R.id.rlMarginView);
        viewClickable = rlSliding.findViewById(R.id.viewClickable);
        ivSettings = rlSliding.findViewById(R.id.ivSettings);
        ivSettings.setOnClickListener(this);
        llBackButton = rlSliding.findViewById(R.id.llBackButton);
        llHeader = rlSliding.findViewById(R.id.llHeader);
        llDesc = rlSliding.findViewById(R.id.llDesc);
        llRecent = rlSliding.findViewById(R.id.llRecent);
        viewPager = rlSliding.findViewById(R.id.viewPager);
        ivThemeBG = rlSliding.findViewById(R.id.ivThemeBG);
        ivClose = rlSliding.findViewById(R.id.ivClose);
        ivSelectEdge = rlSliding.findViewById(R.id.ivSelectEdge);
        ivSelectEdge.setOnClickListener(this);
        rvRecentList = rlSliding.findViewById(R.id.rvRecentList);
        pageIndicatorView = rlSliding.findViewById(R.id.pageIndicatorView);
        fbCancel = rlSliding.findViewById(R.id.fbCancel);
        tvTitle = rlSliding.findViewById(R.id.tvTitle);
        viewDivider = rlSliding.findViewById(R.id.viewDivider);
        tvApplicationDesc = rlSliding.findViewById(R.id.tvApplicationDesc);
        tvContactDesc = rlSliding.findViewById(R.id.tvContactDesc);
        tvQSDesc = rlSliding.findViewById(R.id.tvQSDesc);
        tvCalculatorDesc = rlSliding.findViewById(R.id.tvCalculatorDesc);
        tvBrowserDesc = rlSliding.findViewById(R.id.tvBrowserDesc);
        tvQTDesc = rlSliding.findViewById(R.id.tvQTDesc);
        tvWorldClockDesc = rlSliding.findViewById(R.id.tvWorldClockDesc);
        etbackpress = rlSliding.findViewById(R.id.etbackpress);
    }

    /**
     * Waits for the pager's first layout with a nonzero width, then removes itself, so each call
     * applies the width once. On the right edge, the panel gets a right margin equal to the theme
     * edge width, and the pager's left padding pushes its pages into the rightmost strip. For
     * example, a 1080 px screen and a 400 px edge width give 680 px of left padding. The left edge
     * mirrors this with right padding.
     */
    private void themeWidthSetup() {
        viewPager.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // view has been laid out and has width and height
                        if (viewPager.getWidth() > 0) {
                            viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMarginView.getLayoutParams();
                            if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
                                layoutParams.setMargins(0, 0,
                                        Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH, Constants.THEME_EDGE_WIDTH_DEFAULT)), 0);
                                viewPager.setPadding(0, 0, 0, 0);
                                viewPager.setPadding(context.getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH, Constants.THEME_EDGE_WIDTH_DEFAULT)), 0, 0, 0);
                                originalViewPagerWidth = context.getResources().getDisplayMetrics().widthPixels;
                            } else {
                                layoutParams.setMargins(Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH, Constants.THEME_EDGE_WIDTH_DEFAULT)), 0,
                                        0, 0);
                                viewPager.setPadding(0, 0, 0, 0);
                                viewPager.setPadding(0, 0, context.getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(sharePreferenceUtils.getInt(Constants.THEME_EDGE_WIDTH, Constants.THEME_EDGE_WIDTH_DEFAULT)), 0);
                            }
                            rlMarginView.setLayoutParams(layoutParams);
                            // After the padding changes, the pager is returned to its first page.
                            viewPager.setCurrentItem(0);
                        }
                    }
                });

        // This update is sent right away, before the layout listener above has run.
        IntentFactory intentFactory = new IntentFactory();
        intentFactory.UpdateEdgeScreenWidthChange(context);
    }

    /**
     * Uses either a plain color from preferences or the stored image path loaded through Glide.
     * The image is blurred by a BlurTransformation whose radius comes from THEME_BLUR, with a
     * sampling factor of 1.
     */
    private void themeBlurSetup() {
        boolean colorSelected = sharePreferenceUtils.getBoolean(Constants.THEME_COLOR_SELECTED, Constants.THEME_COLOR_SELECTED_DEFAULT);
        if (colorSelected) {
            ivThemeBG.setImageDrawable(new ColorDrawable(sharePreferenceUtils.getInt(Constants.THEME_COLOR, Constants.THEME_COLOR_DEFAULT)));
        } else {
            Glide.with(context)
                    .load(sharePreferenceUtils.getString(Constants.THEME_PATH, Constants.THEME_PATH_DEFAULT))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(sharePreferenceUtils.getInt(Constants.THEME_BLUR, Constants.THEME_BLUR_DEFAULT), 1)))
                    .into(ivThemeBG);
        }
    }

    private void themeBgSetup() {
        boolean colorSelected = sharePreferenceUtils.getBoolean(Constants.THEME_COLOR_SELECTED, Constants.THEME_COLOR_SELECTED_DEFAULT);
        if (colorSelected) {
            ivThemeBG.setImageDrawable(new ColorDrawable(sharePreferenceUtils.getInt(Constants.THEME_COLOR, Constants.THEME_COLOR_DEFAULT)));
        } else {
            // Clears any background resource before the blurred image is loaded into the view.
            ivThemeBG.setBackgroundResource(0);
            Glide.with(context).load(sharePreferenceUtils.getString(Constants.THEME_PATH, Constants.THEME_PATH_DEFAULT)).
                            apply(RequestOptions.bitmapTransform(new BlurTransformation(sharePreferenceUtils.getInt(Constants.THEME_BLUR, Constants.THEME_BLUR_DEFAULT),
                            1))).into(ivThemeBG);
        }
    }

    /**
     * Receives every settings action registered in onCreate. It runs on the main thread, where
     * view and window updates must happen, and picks a branch by comparing the action ignoring
     * case. sliding_layout_visible is registered but matches no branch here, so it has no effect.
     */
    public BroadcastReceiver slidingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_settings_transparency_changed))) {
                int transparency = sharePreferenceUtils.getInt(Constants.EDGE_TRANSPARENCY, Constants.EDGE_TRANSPARENCY_DEFAULT);
                handle.getBackground().setAlpha(Utils.getAlphaValue(transparency));
                handle.invalidate();
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_settings_width_changed))) {
                int edgeWidth = sharePreferenceUtils.getInt(Constants.EDGE_WIDTH, Constants.EDGE_WIDTH_DEFAULT);
                int edgeHeight = sharePreferenceUtils.getInt(Constants.EDGE_HEIGHT, (Utils.getDisplayHeight(context) * 30 / 100));
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.width = edgeWidth;
                layoutParams1.height = edgeHeight;
                handle.setLayoutParams(layoutParams1);
                handle.invalidate();
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_settings_height_changed))) {
                int edgeWidth = sharePreferenceUtils.getInt(Constants.EDGE_WIDTH, Constants.EDGE_WIDTH_DEFAULT);
                int edgeHeight = sharePreferenceUtils.getInt(Constants.EDGE_HEIGHT, (Utils.getDisplayHeight(context) * 30 / 100));
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.width = edgeWidth;
                layoutParams1.height = edgeHeight;
                int edgeOffset = sharePreferenceUtils.getInt(Constants.EDGE_OFFSET, Constants.EDGE_OFFSET_DEFAULT);
                layoutParamsEdge.y = edgeOffset * (getResources().getDisplayMetrics().heightPixels - edgeHeight) / 100;
                windowManager.updateViewLayout(rlRoot, layoutParamsEdge);
                handle.setLayoutParams(layoutParams1);
                handle.invalidate();
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_settings_color_changed))) {
                int edgeColor = sharePreferenceUtils.getInt(Constants.EDGE_COLOR, Color.BLACK);
                handle.setBackgroundTintList(ColorStateList.valueOf(edgeColor));
                handle.invalidate();
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.edge_settings_offset_changed))) {
                int edgeOffset = sharePreferenceUtils.getInt(Constants.EDGE_OFFSET, Constants.EDGE_OFFSET_DEFAULT);
                int edgeHeight = sharePreferenceUtils.getInt(Constants.EDGE_HEIGHT, (Utils.getDisplayHeight(context) * 30 / 100));
                if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
                    layoutParamsEdge.gravity = Gravity.RIGHT | Gravity.TOP;
                } else {
                    layoutParamsEdge.gravity = Gravity.LEFT | Gravity.TOP;
                }
                layoutParamsEdge.y = edgeOffset * (getResources().getDisplayMetrics().heightPixels - edgeHeight) / 100;
                windowManager.updateViewLayout(rlRoot, layoutParamsEdge);
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.sliding_layout_gone))) {
                if (rlSlidingView.getVisibility() == View.VISIBLE) {
                    handle.setVisibility(View.VISIBLE);
                    if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
                        closeAnimationRight = AnimationUtils.loadAnimation(context, R.anim.close_anim_right);
                        rlSlidingView.startAnimation(closeAnimationRight);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rlSlidingView.setVisibility(View.GONE);
                                layoutParamsSliding.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                                windowManager.updateViewLayout(rlSliding, layoutParamsSliding);
                            }
                        }, Utils.closeDelay);
                    } else {
                        closeAnimationLeft = AnimationUtils.loadAnimation(context, R.anim.close_anim_left);
                        rlSlidingView.startAnimation(closeAnimationLeft);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rlSlidingView.setVisibility(View.GONE);
                                layoutParamsSliding.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                                windowManager.updateViewLayout(rlSliding, layoutParamsSliding);
                            }
                        }, Utils.closeDelay);
                    }
                }
            } else if (intent.getAction().equalsIgnoreCase(context.getResources().getString(R.string.edge_settings_position_changed))) {
                if (sharePreferenceUtils.getBoolean(Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT)) {
                    layoutParamsEdge.gravity = Gravity.RIGHT | Gravity.TOP;
                    handle.setScaleX(1);
                    windowManager.updateViewLayout(rlRoot, layoutParamsEdge);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBackButton.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    llBackButton.setLayoutParams(layoutParams);
                    llBackButton.setScaleX(1);
                    llHeader.setScaleX(1);
                    pageIndicatorView.setScaleX(1);
                    tvTitle.setScaleX(1);
                    tvTitle.setGravity(Gravity.CENTER);
                    descriptionScaleXPlus();
                    llBackButton.invalidate();
                } else {
                    layoutParamsEdge.gravity = Gravity.LEFT | Gravity.TOP;
                    handle.setScaleX(-1);
                    windowManager.updateViewLayout(rlRoot, layoutParamsEdge);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBackButton.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    llBackButton.setLayoutParams(layoutParams);
                    llBackButton.setScaleX(-1);
                    llHeader.setScaleX(-1);
                    pageIndicatorView.setScaleX(-1);
                    tvTitle.setScaleX(-1);
                    tvTitle.setGravity(Gravity.CENTER);
                    descriptionScaleXMinus();
                    llBackButton.invalidate();
                }
                IntentFactory intentFactory = new IntentFactory();
                intentFactory.UpdateEdgeOffset(context);
                themeWidthSetup();
            } else if (intent.getAction().equalsIgnoreCase(context.getResources().getString(R.string.edge_screen_changed))) {
                // Reloads the selected screens and rebuilds the pager and recent list, as on first
                // setup.
                new getEdgeScreenData().execute();
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.FULL_SCREEN_EDGE))) {
                boolean fullScreenSelect = sharePreferenceUtils.getBoolean(Constants.EDGE_FULL_SCREEN, Constants.EDGE_FULL_SCREEN_DEFAULT);
                if (fullScreenSelect) {
                    llHeader.setVisibility(View.VISIBLE);
                    llBackButton.setVisibility(View.VISIBLE);
                    ivThemeBG.setVisibility(View.VISIBLE);
                    viewDivider.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    llDesc.setVisibility(View.VISIBLE);
                    viewClickable.setVisibility(View.GONE);
                } else {
                    llHeader.setVisibility(View.INVISIBLE);
                    llBackButton.setVisibility(View.INVISIBLE);
                    ivThemeBG.setVisibility(View.INVISIBLE);
                    viewDivider.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.INVISIBLE);
                    llDesc.setVisibility(View.INVISIBLE);
                    viewClickable.setVisibility(View.VISIBLE);
                }
            } else if (intent.getAction().equalsIgnoreCase(context.getResources().getString(R.string.THEME_BG_CHANGE))) {
                themeBgSetup();
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.THEME_TRANSPARENCY_CHANGE))) {
                ivThemeBG.setImageAlpha(Utils.getAlphaValue(sharePreferenceUtils.getInt(Constants.THEME_TRANSPARENCY, Constants.THEME_TRANSPARENCY_DEFAULT)));
            } else if (intent.getAction().equalsIgnoreCase(getResources().getString(R.string.THEME_BLUR_CHNAGE))) {
                themeBlurSetup();
            } else if (intent.getAction().equalsIgnoreCase(context.getResources().getString(R.string.THEME_WIDTH_CHNAGE))) {
                themeWidthSetup();
            } else if (intent.getAction().equalsIgnoreCase(Constants.QT_DESC_CHANGE)) {
                // The Quick Tools description text is chosen by the COMPASS_CHECK boolean in the
                // intent extras.
                if (intent.getExtras().getBoolean(Constants.COMPASS_CHECK)) {
                    tvQTDesc.setText(getResources().getString(R.string.qt_info));
                } else {
                    tvQTDesc.setText(getResources().getString(R.string.qt_info1));
                }
            }
        }
    };

    /**
     * context is set first because later steps, and the whole setup in onStartCommand, read it.
     * From Android O on, the service creates a notification channel and calls startForeground with
     * notification id 1. The receiver is registered before sharePreferenceUtils is assigned. This
     * causes no problem because broadcasts are delivered on the main thread, which is busy running
     * onCreate until it returns.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "my_channel_01").setContentTitle(getString(R.string.app_name))
                    .setContentText("Running in background").build();
            startForeground(1, notification);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.sliding_layout_visible));
        intentFilter.addAction(getResources().getString(R.string.sliding_layout_gone));
        intentFilter.addAction(getResources().getString(R.string.edge_settings_transparency_changed));
        intentFilter.addAction(getResources().getString(R.string.edge_settings_width_changed));
        intentFilter.addAction(getResources().getString(R.string.edge_settings_height_changed));
        intentFilter.addAction(getResources().getString(R.string.edge_settings_color_changed));
        intentFilter.addAction(getResources().getString(R.string.edge_settings_offset_changed));
        intentFilter.addAction(getResources().getString(R.string.edge_settings_position_changed));
        intentFilter.addAction(context.getResources().getString(R.string.edge_screen_changed));
        intentFilter.addAction(context.getResources().getString(R.string.FULL_SCREEN_EDGE));
        intentFilter.addAction(context.getResources().getString(R.string.THEME_BG_CHANGE));
        intentFilter.addAction(getResources().getString(R.string.THEME_BLUR_CHNAGE));
        intentFilter.addAction(getResources().getString(R.string.THEME_TRANSPARENCY_CHANGE));
        intentFilter.addAction(context.getResources().getString(R.string.THEME_WIDTH_CHNAGE));
        intentFilter.addAction(Constants.QT_DESC_CHANGE);
        registerReceiver(slidingReceiver, intentFilter);
        sharePreferenceUtils = new SharePreferenceUtils(this, Constants.PREFERENCE_NAME);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        homeWatcher = new HomeWatcher(this);
        // A press of the home button closes the panel. A long press does nothing.
        homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                new IntentFactory().slidingClose(context);
            }

            @Override
            public void onHomeLongPressed() {

            }
        });
        homeWatcher.startWatch();
    }

    /**
     * Removes both overlay windows, stops the home watcher and unregisters the receiver. This
     * assumes onStartCommand has run, since windowManager, rlRoot and rlSliding are only set
     * there.
     */
    @Override
    public void onDestroy() {
        windowManager.removeView(rlRoot);
        windowManager.removeView(rlSliding);
        homeWatcher.stopWatch();
        unregisterReceiver(slidingReceiver);
        super.onDestroy();
    }
}
