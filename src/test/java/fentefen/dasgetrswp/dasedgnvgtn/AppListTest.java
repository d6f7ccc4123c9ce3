/*
 * Robolectric tests for the app-list editor and its effect on the panel's apps page. open installs
 * three apps through Ui, starts the edge and builds AppListActivity. onThePage reads the labels on
 * the panel's app page, and add taps an entry of the full list by its label. The tests cover the
 * sorted listing and the search filter, adding only once, removal, and groups made through the
 * new-group dialog, including refused ones.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.activity.AppListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ApplicationEdgeView_Right;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppListTest extends AppTest {

    private Edge edge;
    private AppListActivity activity;
    private RecyclerView all;
    private RecyclerView chosen;

    private void open() {
        Ui.install("com.example.notes", "Notes");
        Ui.install("com.example.maps", "Maps");
        Ui.install("com.example.camera", "Camera");
        Background.settle();
        edge = Edge.start();
        // setup takes the activity through create, start and resume, so its lists are filled
        // before they are read.
        activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        all = activity.findViewById(R.id.rvAll);
        chosen = activity.findViewById(R.id.rvSelected);
    }

    private List<String> onThePage() {
        ApplicationEdgeView_Right page = edge.page(ApplicationEdgeView_Right.class);
        return Ui.texts(page.findViewById(R.id.rvSelectedAppList), R.id.tvDesc);
    }

    private void add(String name) {
        // The row is found by label, so the lookup follows the list's current order; a label that
        // isn't listed gives index -1.
        Ui.tap(all, Ui.texts(all, R.id.tvDesc).indexOf(name), R.id.dragableView);
    }

    @Test
    public void appsAreAddedOnceAndRemoved() {
        open();
        // The full list must be sorted by label and include an Edge Screen entry next to the three
        // installed apps.
        assertEquals(Arrays.asList("Camera", "Edge Screen", "Maps", "Notes"), Ui.texts(all, R.id.tvDesc));
        add("Maps");
        add("Notes");
        // A second Maps must be refused with a toast and leave a single Maps entry.
        add("Maps");
        assertEquals("Maps is already on the page", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Maps", "Notes"), onThePage());
        // Removes the first selected entry, Maps, and checks both the panel page and the editor's
        // own list.
        Ui.tap(chosen, 0, R.id.btnAppRemove);
        assertEquals(Arrays.asList("Notes"), onThePage());
        assertEquals(Arrays.asList("Notes"), Ui.texts(chosen, R.id.tvDesc));
    }

    @Test
    public void theSearchFiltersTheInstalledApps() {
        open();
        // Upper-case MA must still match Maps, so the filter ignores case; Camera, Notes and Edge
        // Screen don't contain it.
        activity.<EditText>findViewById(R.id.etSearch).setText("MA");
        assertEquals(Arrays.asList("Maps"), Ui.texts(all, R.id.tvDesc));
    }

    /**
     * Fills the dialog's first EditText with the name, clicks the given rows of its app list by
     * position, presses the positive button and lets the edge catch up.
     */
    private AlertDialog newGroup(String name, int... apps) {
        activity.findViewById(R.id.btnNewGroup).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Ui.all(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(name);
        for (int app : apps) {
            // performItemClick needs a row view, so getView builds one for that position without a
            // layout pass.
            dialog.getListView().performItemClick(dialog.getListView().getAdapter().getView(app, null, dialog.getListView()), app, app);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Edge.idle();
        return dialog;
    }

    @Test
    public void aNewGroupOpensFromTheAppsPageWithItsApps() {
        open();
        // Rows 0 and 2 of the dialog must be Camera and Maps for the check at the end to hold.
        newGroup("Travel", 0, 2);
        assertEquals(Arrays.asList("Travel"), onThePage());
        ApplicationEdgeView_Right page = edge.page(ApplicationEdgeView_Right.class);
        // Tapping the group's entry on the page must open a dialog listing the group's apps.
        Ui.tap(page.findViewById(R.id.rvSelectedAppList), 0, R.id.dragableView);
        Dialog group = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Camera", "Maps"), Ui.texts(group.findViewById(R.id.rvSelectedAppList), R.id.tvDesc));
    }

    @Test
    public void aGroupNeedsANameAndAnApp() {
        open();
        // Each missing part gives its own toast, and neither dialog adds an entry to the page.
        newGroup("", 0);
        assertEquals("Give the group a name", ShadowToast.getTextOfLatestToast());
        newGroup("Empty");
        assertEquals("Choose at least one app", ShadowToast.getTextOfLatestToast());
        assertTrue(onThePage().isEmpty());
    }
}
