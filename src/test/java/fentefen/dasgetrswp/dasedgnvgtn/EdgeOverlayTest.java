/*
 * Checks the overlay as a user meets it: opening the panel with a swipe on the handle, paging
 * through its seven screens, jumping through the recent list, and the ways it closes. Each test
 * starts the service through Edge. Edge's swipe sends a down, a move and an up on the handle and
 * then settles background work, so isOpen reads the settled state. Preferences the service must
 * read at creation are written before Edge.start.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

import fentefen.dasgetrswp.dasedgnvgtn.activity.EdgeManagementActivity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EdgeOverlayTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePreferenceUtils prefs = new SharePreferenceUtils(app, Constants.PREFERENCE_NAME);

    /**
     * Checks the header title and that exactly one of the seven screen descriptions is visible,
     * the one for this page. A description left visible from another page makes it fail.
     */
    private void assertShown(Edge edge, String title, int descriptionId) {
        assertEquals(title, ((TextView) edge.find(R.id.tvTitle)).getText().toString());
        for (int id : new int[]{R.id.tvApplicationDesc, R.id.tvContactDesc, R.id.tvQSDesc, R.id.tvCalculatorDesc,
                R.id.tvBrowserDesc, R.id.tvQTDesc, R.id.tvWorldClockDesc}) {
            assertEquals(id == descriptionId, edge.find(id).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aSwipeOnTheHandleOpensThePanelWithOnePagePerScreen() {
        Edge edge = Edge.start();
        assertFalse(edge.isOpen());
        // This swipe moves 50 pixels inward, from x 300 to 250, and leaves the panel closed.
        // open() moves 150 pixels, from 300 to 150, and opens it.
        edge.swipe(300, 250);
        assertFalse("a short move does not open it", edge.isOpen());
        edge.open();
        assertTrue(edge.isOpen());
        // Once the panel is open the handle is hidden, and the pager and its indicator both count
        // seven screens.
        assertEquals(View.GONE, edge.handle.getVisibility());
        assertEquals(7, edge.pager().getAdapter().getCount());
        assertEquals(7, ((PageIndicatorView) edge.find(R.id.pageIndicatorView)).getCount());
        assertShown(edge, "Apps", R.id.tvApplicationDesc);
        // Index 4 is the Calculator page in the default order, and the indicator's selection
        // follows the pager.
        edge.pager().setCurrentItem(4);
        assertShown(edge, "Calculator", R.id.tvCalculatorDesc);
        assertEquals(4, ((PageIndicatorView) edge.find(R.id.pageIndicatorView)).getSelection());
    }

    @Test
    public void onTheLeftEdgeASwipeToTheRightOpensIt() {
        // Stored before start, so the service creates the handle on the left edge.
        prefs.putBoolean(Constants.EDGE_RIGHT, false);
        Edge edge = Edge.start();
        // From x 0, a move to -150 goes off the screen and does not open the panel; a move to +150
        // does. The handle is mirrored on this side.
        edge.swipe(0, -150);
        assertFalse("a move off the screen does not open it", edge.isOpen());
        edge.swipe(0, 150);
        assertTrue(edge.isOpen());
        assertEquals(-1f, edge.handle.getScaleX(), 0);
    }

    @Test
    public void theRecentListJumpsToAPage() {
        Edge edge = Edge.start().open();
        edge.find(R.id.ivSelectEdge).performClick();
        assertEquals(View.VISIBLE, edge.find(R.id.llRecent).getVisibility());
        RecyclerView recent = edge.find(R.id.rvRecentList);
        // The recycler has no window to lay it out, so it is measured and laid out by hand.
        // Without this no view holders exist, and findViewHolderForAdapterPosition returns null.
        recent.measure(0, 0);
        recent.layout(0, 0, 2000, 200);
        assertEquals(7, recent.getAdapter().getItemCount());
        // Picking the third entry jumps the pager to index 2 and hides the list.
        recent.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.flEdgeScreen).performClick();
        assertEquals(2, edge.pager().getCurrentItem());
        assertEquals(View.GONE, edge.find(R.id.llRecent).getVisibility());
        // Reopening the list and pressing cancel hides it without a jump.
        edge.find(R.id.ivSelectEdge).performClick();
        edge.find(R.id.fbCancel).performClick();
        assertEquals(View.GONE, edge.find(R.id.llRecent).getVisibility());
    }

    @Test
    public void closeButtonHomeAndBackCloseThePanel() {
        Edge edge = Edge.start().open();
        edge.find(R.id.ivClose).performClick();
        Edge.idle();
        assertFalse(edge.isOpen());
        assertEquals(View.VISIBLE, edge.handle.getVisibility());

        edge.open();
        // This is the system-dialog close broadcast with reason homekey, the one the home key
        // sends; the panel must close on it.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Edge.idle();
        assertFalse(edge.isOpen());

        edge.open();
        // Back is delivered to the panel window as a key-down event.
        edge.panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Edge.idle();
        assertFalse(edge.isOpen());
    }

    @Test
    public void aTapBesideThePagesClosesItOnlyOutsideFullScreen() {
        Edge edge = Edge.start().open();
        // Before full screen is turned off, a click on the tap area leaves the panel open.
        edge.find(R.id.viewClickable).performClick();
        Edge.idle();
        assertTrue(edge.isOpen());

        prefs.putBoolean(Constants.EDGE_FULL_SCREEN, false);
        // With full screen off, the tap area shows and the header hides; a click on the tap area
        // then closes the panel.
        new fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory().UpdateFullScreenEdge(app);
        Edge.idle();
        assertEquals(View.VISIBLE, edge.find(R.id.viewClickable).getVisibility());
        assertEquals(View.INVISIBLE, edge.find(R.id.llHeader).getVisibility());
        edge.find(R.id.viewClickable).performClick();
        Edge.idle();
        assertFalse(edge.isOpen());
    }

    @Test
    public void theSettingsIconClosesThePanelAndOpensTheManagementScreen() {
        Edge edge = Edge.start().open();
        // The settings icon closes the panel and starts the management activity, recorded on the
        // application's shadow.
        edge.find(R.id.ivSettings).performClick();
        Edge.idle();
        assertFalse(edge.isOpen());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EdgeManagementActivity.class.getName(), started.getComponent().getClassName());
    }
}
