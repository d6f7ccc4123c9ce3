package fentefen.dasgetrswp.dasedgnvgtn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import fentefen.dasgetrswp.dasedgnvgtn.service.EdgeService;
import fentefen.dasgetrswp.dasedgnvgtn.views.SlidingView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The running EdgeService as a user meets it: its two windows, the handle and the panel. */
public final class Edge {

    public final EdgeService service;
    public final View handle;
    public final SlidingView panel;

    private Edge(EdgeService service) {
        this.service = service;
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(windowManager);
        View handleView = null;
        SlidingView panelWindow = null;
        for (View window : windows.getViews()) {
            if (window instanceof SlidingView) {
                panelWindow = (SlidingView) window;
            } else if (window.findViewById(R.id.handle) != null) {
                handleView = window.findViewById(R.id.handle);
            }
        }
        this.handle = handleView;
        this.panel = panelWindow;
    }

    /** Creates EdgeService from the intent an activity or receiver sent, as Android would. */
    public static Edge start(Intent intent) {
        EdgeService service = Robolectric.buildService(EdgeService.class, intent).create().startCommand(0, 1).get();
        Background.settle();
        return new Edge(service);
    }

    public static Edge start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), EdgeService.class));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        return (T) panel.findViewById(id);
    }

    /** The panel's page of this class. */
    public <T extends View> T page(Class<T> type) {
        return Ui.all(panel, type).get(0);
    }

    public boolean isOpen() {
        return find(R.id.rlSlidingView).getVisibility() == View.VISIBLE;
    }

    public ViewPager pager() {
        return find(R.id.viewPager);
    }

    /** A finger that goes down on the handle at fromX and moves to toX. */
    public void swipe(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 300, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 300, 0));
        Background.settle();
    }

    /** A swipe inward from the right edge. */
    public Edge open() {
        swipe(300, 150);
        return this;
    }

    /** Lets broadcasts, background loads and delayed closes run. */
    public static void idle() {
        Background.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Background.settle();
    }
}
