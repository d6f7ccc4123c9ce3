/*
 * Checks two catalogue screens that feed the edge panel: the world-clock zone list and the
 * quick-settings tile list. Both tests settle background work, start the service and only then
 * build the activity, so the activity's changes can be seen on a page the service has already
 * created. Each test checks that an item is added only once, that a repeat tap shows an 'already
 * on the page' toast, and that the page shows the result.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import fentefen.dasgetrswp.dasedgnvgtn.activity.QuickSettingsListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.WorldClockListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.QuickSettingEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.WorldClockEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.quicksettingsviews.FlashView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ClockAndTileListTest extends AppTest {

    @Test
    public void aZoneFoundBySearchIsAddedOnceToTheWorldClockPage() {
        Background.settle();
        Edge edge = Edge.start();
        WorldClockListActivity activity = Robolectric.buildActivity(WorldClockListActivity.class).setup().get();
        activity.<EditText>findViewById(R.id.etSearch).setText("tokyo");
        RecyclerView zones = activity.findViewById(R.id.rvAll);
        // The lowercase search must narrow the zones to a single row whose zone id is Asia/Tokyo,
        // so row 0 in the taps below is that zone.
        assertEquals(Arrays.asList("Tokyo"), Ui.texts(zones, R.id.tvCountryName));
        assertEquals(Arrays.asList("Asia/Tokyo"), Ui.texts(zones, R.id.tvTimeZone));
        // The second tap on the same row must only raise the toast; the page must still list Tokyo
        // once.
        Ui.tap(zones, 0, R.id.llWorldClockRoot);
        Ui.tap(zones, 0, R.id.llWorldClockRoot);
        assertEquals("Tokyo is already on the page", ShadowToast.getTextOfLatestToast());
        WorldClockEdgeView_Right page = edge.page(WorldClockEdgeView_Right.class);
        assertEquals(Arrays.asList("Tokyo"), Ui.texts(page.findViewById(R.id.rvSelectedWorldClockList), R.id.tvCountry));
    }

    @Test
    public void aTileRemovedLeavesThePageAndComesBackOnce() {
        Background.settle();
        Edge edge = Edge.start();
        QuickSettingsListActivity activity = Robolectric.buildActivity(QuickSettingsListActivity.class).setup().get();
        RecyclerView chosen = activity.findViewById(R.id.rvSelected);
        // Flash is found by its name, not by a fixed position, so the test does not depend on
        // where Flash falls in the seeded order of the chosen list.
        Ui.tap(chosen, Ui.texts(chosen, R.id.tvQsName).indexOf("Flash"), R.id.btnQsRemove);
        QuickSettingEdgeView_Right page = edge.page(QuickSettingEdgeView_Right.class);
        assertTrue(Ui.all(page, FlashView.class).isEmpty());

        RecyclerView all = activity.findViewById(R.id.rvAll);
        // Flash's index in the full list is read once and used for both taps. The first tap puts
        // exactly one FlashView back on the page; the second must leave it at one and only raise
        // the toast.
        int flash = Ui.texts(all, R.id.tvQsName).indexOf("Flash");
        Ui.tap(all, flash, R.id.llQSRoot);
        assertEquals(1, Ui.all(page, FlashView.class).size());
        Ui.tap(all, flash, R.id.llQSRoot);
        assertEquals("Flash is already on the page", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Ui.all(page, FlashView.class).size());
        // Removing Flash must not have emptied the chosen list; other tiles are still there.
        assertFalse(Ui.texts(chosen, R.id.tvQsName).isEmpty());
    }
}
