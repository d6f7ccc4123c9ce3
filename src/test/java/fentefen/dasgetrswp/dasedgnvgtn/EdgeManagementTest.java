/*
 * Drives the edge management screen and checks that each control changes the running service. The
 * controls cover which screens the panel shows, their order, per-page background colours, the
 * theme image choice, and the handle's width and side. Tests that read the panel start the service
 * before open builds the activity. After each change they call Edge.idle so the update reaches the
 * panel before it is read. Rows are looked up by their text, not by a fixed position, because
 * positions follow the stored order.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.activity.EdgeManagementActivity;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeScreenReorderAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ApplicationEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.CalculatorEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ContactEdgeView_Right;

import com.rd.PageIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EdgeManagementTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Settles, builds the activity, then idles so its lists are filled before rows are looked up
     * by name.
     */
    private EdgeManagementActivity open() {
        Background.settle();
        EdgeManagementActivity activity = Robolectric.buildActivity(EdgeManagementActivity.class).setup().get();
        Edge.idle();
        return activity;
    }

    /**
     * indexOf gives the first row showing the text, or -1 when no row shows it.
     */
    private static int rowOf(RecyclerView list, int textId, String text) {
        return Ui.texts(list, textId).indexOf(text);
    }

    /**
     * Visits every page by setting the pager's current item and reads the title shown after each
     * move, so the titles come back in page order. The pager is left on its last page.
     */
    private static List<String> pageTitles(Edge edge) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < edge.pager().getAdapter().getCount(); i++) {
            edge.pager().setCurrentItem(i);
            titles.add(Ui.text(edge.panel, R.id.tvTitle));
        }
        return titles;
    }

    @Test
    public void unselectingAScreenRemovesItsPageButTheLastOneStays() {
        Edge edge = Edge.start();
        EdgeManagementActivity activity = open();
        RecyclerView screens = activity.findViewById(R.id.rvEdgeScreens);
        // Unticking Calculator leaves six of the seven pages, with no calculator view in the
        // panel.
        Ui.tap(screens, rowOf(screens, R.id.tvEdgeScreenName, "Calculator"), R.id.cbEdgeScreen);
        assertEquals(6, edge.pager().getAdapter().getCount());
        assertTrue(Ui.all(edge.panel, CalculatorEdgeView_Right.class).isEmpty());

        // Unticking all six would leave nothing. By the time Browser's turn comes it is the only
        // screen left, so that last untick is refused with the toast, and the single remaining
        // page is Browser.
        for (String name : new String[]{"Apps", "Contacts", "Quick Settings", "World Clock", "Quick Tools", "Browser"}) {
            Ui.tap(screens, rowOf(screens, R.id.tvEdgeScreenName, name), R.id.cbEdgeScreen);
        }
        assertEquals("The panel needs at least one screen", ShadowToast.getTextOfLatestToast());
        assertEquals(1, edge.pager().getAdapter().getCount());
        assertEquals("Browser", Ui.text(edge.panel, R.id.tvTitle));
    }

    @Test
    public void aNewOrderReordersThePages() {
        Edge edge = Edge.start();
        EdgeManagementActivity activity = open();
        // Moving to the last page first lets the assertion below show that saving a new order puts
        // the indicator back at page 0.
        edge.pager().setCurrentItem(6);
        RecyclerView order = activity.findViewById(R.id.rvReorder);
        // What a drag of the first screen past the next two reports.
        EdgeScreenReorderAdapter adapter = (EdgeScreenReorderAdapter) order.getAdapter();
        // The default order is Apps, Contacts, Quick Settings, World Clock, Calculator, Quick
        // Tools, Browser. Moving 0 to 1 gives Contacts, Apps, Quick Settings; then 1 to 2 gives
        // Contacts, Quick Settings, Apps, and the rest keep their places. The saved pages must
        // show exactly that order.
        adapter.onRowMoved(0, 1);
        adapter.onRowMoved(1, 2);
        // Edge.idle lets the saved order reach the service before the pages are read.
        activity.findViewById(R.id.btnSaveOrder).performClick();
        Edge.idle();
        assertEquals(0, edge.<PageIndicatorView>find(R.id.pageIndicatorView).getSelection());
        assertEquals(List.of("Contacts", "Quick Settings", "Apps", "World Clock", "Calculator", "Quick Tools", "Browser"), pageTitles(edge));
    }

    /**
     * Opens the colour list and picks the row at index, which matches the same entry of
     * pick_colors that the assertions compare against.
     */
    private static void pickColour(EdgeManagementActivity activity, int index) {
        activity.findViewById(R.id.btnBgColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        Edge.idle();
    }

    private static int colourOf(Edge edge, Class<? extends View> page) {
        // Only the RGB bits are compared. Masking with 0xFFFFFF drops alpha, so 0x80FF0000 and
        // 0xFFFF0000 both give 0xFF0000.
        return ((ColorDrawable) edge.page(page).<ImageView>findViewById(R.id.ivEdgeBackground).getDrawable()).getColor() & 0xFFFFFF;
    }

    @Test
    public void aColourBackgroundReachesTheTickedPage() {
        Edge edge = Edge.start();
        EdgeManagementActivity activity = open();
        String[] colors = app.getResources().getStringArray(R.array.pick_colors);
        // Freshly opened, the tick is on Contacts: the colour goes there, not to the first row.
        pickColour(activity, 1);
        assertEquals(Color.parseColor(colors[1]) & 0xFFFFFF, colourOf(edge, ContactEdgeView_Right.class));
        ImageView apps = edge.page(ApplicationEdgeView_Right.class).findViewById(R.id.ivEdgeBackground);
        // The Apps page still has a non-colour background, which shows the pick changed only the
        // ticked page.
        assertFalse(apps.getDrawable() instanceof ColorDrawable);

        RecyclerView backgrounds = activity.findViewById(R.id.rvBackgrounds);
        // Tapping the Apps card moves the tick there, so the next pick goes to the Apps page.
        Ui.tap(backgrounds, rowOf(backgrounds, R.id.tvEdgeName, "Apps"), R.id.cvBG);
        pickColour(activity, 2);
        assertEquals(Color.parseColor(colors[2]) & 0xFFFFFF, colourOf(edge, ApplicationEdgeView_Right.class));
    }

    @Test
    public void anImagePickedForTheThemeIsSaved() {
        EdgeManagementActivity activity = open();
        activity.findViewById(R.id.btnThemeImage).performClick();
        // The button must start a content picker for a result. The test then answers it as a
        // picker would, with a content uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/7")));
        SharePreferenceUtils prefs = new SharePreferenceUtils(app, Constants.PREFERENCE_NAME);
        // The picked uri is stored as the theme path, and the colour flag is cleared so the image
        // is the active theme.
        assertEquals("content://media/picked/7", prefs.getString(Constants.THEME_PATH, ""));
        assertFalse(prefs.getBoolean(Constants.THEME_COLOR_SELECTED, true));
    }

    @Test
    public void theHandleControlsResizeAndMoveIt() {
        Edge edge = Edge.start();
        EdgeManagementActivity activity = open();
        SeekBar width = activity.findViewById(R.id.sbEdgeWidth);
        // At full progress the handle is 100 pixels wide.
        width.setProgress(width.getMax());
        Edge.idle();
        assertEquals(100, edge.handle.getLayoutParams().width);

        // Turning the right-edge switch off anchors the handle's window to the left; y still
        // counts from the top.
        activity.<Switch>findViewById(R.id.swEdgeRight).setChecked(false);
        Edge.idle();
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) edge.handle.getRootView().getLayoutParams();
        assertEquals(Gravity.LEFT | Gravity.TOP, window.gravity);
    }
}
