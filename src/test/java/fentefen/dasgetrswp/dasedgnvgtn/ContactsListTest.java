/*
 * Tests how the edge panel's contact page reacts to the permission answer, and how the contacts
 * list screen adds, removes and searches contacts. The permission tests start the service, then
 * play an answer through the blank permission activity and read the page's prompt. The list test
 * registers PhoneContacts under the contacts authority and grants the permissions before anything
 * starts, so both the service and the list see contacts from their first load. The page's contents
 * are read back from the service's panel.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.activity.BlankPermissionActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.ContactsListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ContactEdgeView_Right;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ContactsListTest extends AppTest {

    /** The phone's contacts: Ada, a nameless number and Grace, with their phone numbers. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID});
            cursor.addRow(new Object[]{"Ada", "5550101", "1"});
            cursor.addRow(new Object[]{null, "5550199", "2"});
            cursor.addRow(new Object[]{"Grace", "5550202", "3"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider is read-only for the test: insert gives no uri, and delete and update
         * report zero rows changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> onThePage(Edge edge) {
        ContactEdgeView_Right page = edge.page(ContactEdgeView_Right.class);
        return Ui.texts(page.findViewById(R.id.rvSelectedContactsList), R.id.tvPeopleName);
    }

    private static View prompt(Edge edge) {
        return edge.page(ContactEdgeView_Right.class).findViewById(R.id.llContactPermission);
    }

    /**
     * Plays the user's answer to the permission request. It builds the blank permission activity
     * and checks that it asked for every contact permission. Only when granted is true does it
     * grant them in the shadow application, so later permission checks see the grant. It then
     * delivers the result with the matching request code; the activity must finish itself, and
     * Edge.idle lets the outcome reach the service's page.
     */
    private static void answer(boolean granted) {
        BlankPermissionActivity activity = Robolectric.buildActivity(BlankPermissionActivity.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(Constants.CONTACT_PERMISSION)));
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(Constants.CONTACT_PERMISSION);
        }
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The results array repeats the same answer in each slot.
        activity.onRequestPermissionsResult(Constants.READ_CONTACT_CODE, Constants.CONTACT_PERMISSION, new int[]{result, result});
        assertTrue(activity.isFinishing());
        Edge.idle();
    }

    @Test
    public void grantingThePermissionListsTheContacts() {
        Edge edge = Edge.start();
        // Before any answer the prompt shows, since nothing has been granted in this fresh
        // application.
        assertEquals(View.VISIBLE, prompt(edge).getVisibility());
        answer(true);
        assertEquals(View.GONE, prompt(edge).getVisibility());
    }

    @Test
    public void denyingItKeepsThePrompt() {
        Edge edge = Edge.start();
        answer(false);
        assertEquals(View.VISIBLE, prompt(edge).getVisibility());
    }

    @Test
    public void contactsAreAddedOnceRemovedAndSearched() {
        // The provider and both permissions are in place before the service and activity are
        // created.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        Background.settle();
        Edge edge = Edge.start();
        ContactsListActivity activity = Robolectric.buildActivity(ContactsListActivity.class).setup().get();
        RecyclerView all = activity.findViewById(R.id.rvAll);
        // The nameless number is not listed; only Ada and Grace appear, in the provider's order.
        assertEquals(Arrays.asList("Ada", "Grace"), Ui.texts(all, R.id.tvPeopleName));
        // The taps go Grace (row 1), then Ada, then Grace again. The repeat raises the toast, and
        // the page keeps the tap order, Grace before Ada.
        Ui.tap(all, 1, R.id.llContactRoot);
        Ui.tap(all, 0, R.id.llContactRoot);
        Ui.tap(all, 1, R.id.llContactRoot);
        assertEquals("Grace is already on the page", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Grace", "Ada"), onThePage(edge));

        // Removing row 0 of the chosen list takes Grace off the page and leaves Ada.
        Ui.tap(activity.findViewById(R.id.rvSelected), 0, R.id.btnContactRemove);
        assertEquals(Arrays.asList("Ada"), onThePage(edge));

        // A lowercase prefix narrows the full list to Grace.
        activity.<EditText>findViewById(R.id.etSearch).setText("gra");
        assertEquals(Arrays.asList("Grace"), Ui.texts(all, R.id.tvPeopleName));
    }
}
