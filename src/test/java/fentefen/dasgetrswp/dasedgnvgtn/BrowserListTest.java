/*
 * Drives the browser-site list screen together with a running edge service, and checks what
 * appears on the service's browser page. Each test first calls open, which drains queued AsyncTask
 * work, starts the service, builds the activity and idles again, so the activity's first load has
 * run before any view is read. The tests cover removing the seeded sites, adding a site only once,
 * search filtering and the add-site dialog's checks. Page contents are read back from the
 * service's panel, so list actions and the panel are checked together.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.activity.BrowserListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.BrowserEdgeView_Right;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BrowserListTest extends AppTest {

    /**
     * These three fields are set by open, so each test must call open before it uses them.
     */
    private Edge edge;
    private BrowserListActivity activity;
    private RecyclerView catalogue;

    private void open() {
        // Settling first finishes AsyncTask work left queued by earlier setup, and anything it
        // posts to the main thread, before the service starts.
        Background.settle();
        edge = Edge.start();
        activity = Robolectric.buildActivity(BrowserListActivity.class).setup().get();
        // Edge.idle gives the activity's background loads and broadcasts time to run before the
        // catalogue is read.
        Edge.idle();
        catalogue = activity.findViewById(R.id.rvAll);
    }

    private List<String> onThePage() {
        BrowserEdgeView_Right page = edge.page(BrowserEdgeView_Right.class);
        return Ui.texts(page.findViewById(R.id.rvSelectedBrowserList), R.id.tvPeopleName);
    }

    private void search(String text) {
        activity.<EditText>findViewById(R.id.etSearch).setText(text);
    }

    @Test
    public void sitesAreAddedOnceRemovedAndSearched() {
        open();
        RecyclerView chosen = activity.findViewById(R.id.rvSelected);
        // The loop assumes the chosen list starts with one row per entry of Browser_data_new. Each
        // tap removes whatever row has moved up to position 0; with five seeded sites, five taps
        // at row 0 empty it.
        int seeded = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Browser_data_new).length;
        for (int i = 0; i < seeded; i++) {
            Ui.tap(chosen, 0, R.id.btnContactRemove);
        }
        assertTrue(onThePage().isEmpty());

        // The lowercase query must still match the title Wikipedia, which leaves it as the only
        // catalogue row, at position 0.
        search("wiki");
        assertEquals(Arrays.asList("Wikipedia"), Ui.texts(catalogue, R.id.tvPeopleName));
        // A second tap on the same row must not add a copy: it raises the 'already on the page'
        // toast, and the page still holds one Wikipedia.
        Ui.tap(catalogue, 0, R.id.llContactRoot);
        Ui.tap(catalogue, 0, R.id.llContactRoot);
        assertEquals("Wikipedia is already on the page", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Wikipedia"), onThePage());
    }

    /**
     * Returns the dialog it filled and saved, so callers can check whether it closed and which
     * field shows an error. Edge.idle lets a successful save reach the catalogue.
     */
    private Dialog addSite(String title, String address) {
        activity.findViewById(R.id.btnAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.etTitle).setText(title);
        dialog.<EditText>findViewById(R.id.etWebAddress).setText(address);
        dialog.findViewById(R.id.btnSave).performClick();
        Edge.idle();
        return dialog;
    }

    @Test
    public void aNewSiteJoinsTheCatalogue() {
        open();
        Dialog dialog = addSite("Docs", "https://docs.example.org");
        // A title plus a well-formed address closes the dialog.
        assertFalse(dialog.isShowing());
        search("docs");
        assertEquals(Arrays.asList("Docs"), Ui.texts(catalogue, R.id.tvPeopleName));
    }

    @Test
    public void aSiteNeedsATitleAndAValidAddress() {
        open();
        // An empty title is refused with an error on the title field, even though the address is
        // valid.
        Dialog dialog = addSite("", "https://docs.example.org");
        assertEquals("Enter Title", dialog.<EditText>findViewById(R.id.etTitle).getError().toString());
        // Each call opens a fresh dialog, so this error is read from the latest one. A plain
        // phrase is refused as an address, and that dialog stays open.
        dialog = addSite("Docs", "not an address");
        assertEquals("Not a valid URL", dialog.<EditText>findViewById(R.id.etWebAddress).getError().toString());
        assertTrue(dialog.isShowing());
        // Neither refused attempt may have saved anything, so a search for docs finds no row.
        search("docs");
        assertTrue(Ui.texts(catalogue, R.id.tvPeopleName).isEmpty());
    }
}
