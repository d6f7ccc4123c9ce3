/*
 * Drives the list pages of the edge panel under Robolectric and checks what each user action
 * starts. Tapping apps, groups, contacts and sites must start the matching activity or intent, and
 * each page's Edit link must open its list editor. Where a test needs stored rows, it inserts them
 * before Edge.start so the pages have them when shown. Other tests check that an IntentFactory
 * update call changes a page's adapter only after Edge.idle. They also check that page receivers,
 * the rotation observer and the sensor listener exist only while the panel window is attached.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.function.Supplier;

import fentefen.dasgetrswp.dasedgnvgtn.activity.AppListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.BlankPermissionActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.BrowserListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.ContactsListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.WorldClockListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.AppDataBase;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ApplicationEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.BrowserEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ContactEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.WorldClockEdgeView_Right;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTest {

    /**
     * The Robolectric application behind every helper here. Its shadow records the started
     * activities, registered receivers and popup windows that the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs Background.settle before fetching the DatabaseClient database, the same order
     * FirstStartTest uses before reading the seeded tables.
     */
    private AppDataBase db() {
        Background.settle();
        return DatabaseClient.getInstance(app).getAppDatabase();
    }

    /**
     * Pops the next activity Intent the shadow recorded. An explicit intent is named by its
     * component class, any other by action and data. For example, ACTION_CALL with data
     * tel:5550101 gives "android.intent.action.CALL tel:5550101". It throws NullPointerException
     * when no activity was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /**
     * Builds an unsaved AppListEntity holding only a name and package. The group row below passes
     * a null package.
     */
    private static AppListEntity app(String name, String packageName) {
        AppListEntity entity = new AppListEntity();
        entity.setAPP_NAME(name);
        entity.setPACKAGE_NAME(packageName);
        return entity;
    }

    /**
     * Stores three rows in insert order: an app whose package is passed to Ui.install, one whose
     * package is not, and a group. The test expects list positions 0, 1 and 2 to follow that
     * order.
     */
    @Test
    public void appsLaunchAndGroupsOpenTheirApps() {
        Ui.install("com.example.notes", "Notes");
        AppDataBase db = db();
        Db.run(() -> {
            db.appListDao().insert(app("Notes", "com.example.notes"));
            db.appListDao().insert(app("Gone", "com.example.gone"));
            // The group is tied to its member by number: MAIN_ID 3 on the group row matches
            // GROUP_ID 3 on the member row, and that member is what the group dialog lists.
            AppListEntity group = app("Work", null);
            group.setGROUP_CHECK(true);
            group.setMAIN_ID(3);
            db.appListDao().insert(group);
            GroupAppListEntity member = new GroupAppListEntity();
            member.setGROUP_ID(3);
            member.setAPP_NAME("Notes");
            member.setPACKAGE_NAME("com.example.notes");
            db.groupAppListDao().insert(member);
        });
        Edge edge = Edge.start().open();
        ApplicationEdgeView_Right page = edge.page(ApplicationEdgeView_Right.class);
        RecyclerView list = page.findViewById(R.id.rvSelectedAppList);

        // Launching an app must also close the panel, which isOpen checks straight after the tap.
        Ui.tap(list, 0, R.id.dragableView);
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(edge.isOpen());
        // The com.example.gone row was never passed to Ui.install, so its tap must end in the App
        // not found toast rather than a started activity.
        Ui.tap(list, 1, R.id.dragableView);
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());

        // Tapping the group opens a dialog titled with the group name and listing its members.
        // Launching a member from there must dismiss that dialog.
        Ui.tap(list, 2, R.id.dragableView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Work", Ui.text(dialog.findViewById(android.R.id.content), R.id.tvGroupName));
        RecyclerView groupList = dialog.findViewById(R.id.rvSelectedAppList);
        assertEquals(Arrays.asList("Notes"), Ui.texts(groupList, R.id.tvDesc));
        Ui.tap(groupList, 0, R.id.dragableView);
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(dialog.isShowing());

        // The editor start is read only after Edge.idle returns, unlike the app launches above,
        // which are read straight after the tap.
        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(AppListActivity.class.getName(), nextStarted());
    }

    /**
     * With no app rows stored, the page shows llEmpty and hides the list. The panel is not opened
     * here; the page is read straight after Edge.start.
     */
    @Test
    public void appsPageWithNothingStoredShowsItsEmptyView() {
        ApplicationEdgeView_Right page = Edge.start().page(ApplicationEdgeView_Right.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rvSelectedAppList).getVisibility());
    }

    /**
     * No contacts permission is granted, so the page shows its permission prompt. Allow starts
     * BlankPermissionActivity instead of the contact list editor.
     */
    @Test
    public void contactsAskForThePermissionFirst() {
        ContactEdgeView_Right page = Edge.start().open().page(ContactEdgeView_Right.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llContactPermission).getVisibility());
        page.findViewById(R.id.tvAllow).performClick();
        Edge.idle();
        assertEquals(BlankPermissionActivity.class.getName(), nextStarted());
    }

    /**
     * Grants READ_CONTACTS and CALL_PHONE, so the permission prompt is hidden and the Call item
     * may place the call directly.
     */
    @Test
    public void aContactCanBeCalledMessagedOrShown() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        AppDataBase db = db();
        Db.run(() -> {
            ContactEntity contact = new ContactEntity();
            contact.setCONTACT_NAME("Ada");
            contact.setCONTACT_NUMBER("5550101");
            contact.setCONTACT_ID("42");
            db.contactListDao().insert(contact);
        });
        Edge edge = Edge.start().open();
        ContactEdgeView_Right page = edge.page(ContactEdgeView_Right.class);
        assertEquals(View.GONE, page.findViewById(R.id.llContactPermission).getVisibility());
        RecyclerView list = page.findViewById(R.id.rvSelectedContactsList);
        assertEquals(Arrays.asList("Ada"), Ui.texts(list, R.id.tvPeopleName));

        // Popup items 0, 1 and 2 stand for call, message and show contact. For number 5550101 and
        // contact id 42, they give ACTION_CALL tel:5550101, ACTION_SENDTO smsto:5550101, and
        // ACTION_VIEW on the contacts content URI with 42 appended.
        String[] expected = {Intent.ACTION_CALL + " tel:5550101", Intent.ACTION_SENDTO + " smsto:5550101",
                Intent.ACTION_VIEW + " " + Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")};
        for (int i = 0; i < expected.length; i++) {
            // The row is tapped again each round and the latest popup window is read each time, so
            // every item is clicked on a fresh menu.
            Ui.tap(list, 0, R.id.llContactRoot);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            ListView menu = (ListView) popup.getContentView();
            // performItemClick needs the item's view, built here from the adapter, with i passed
            // as both position and id.
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            Edge.idle();
            assertEquals(expected[i], nextStarted());
        }
        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(ContactsListActivity.class.getName(), nextStarted());

        // With the call permission taken back, Call opens the dialer instead of failing.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        Ui.tap(list, 0, R.id.llContactRoot);
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Edge.idle();
        assertEquals(Intent.ACTION_DIAL + " tel:5550101", nextStarted());
    }

    /** A stored change reaches the list only when its reload is back on the main thread. */
    private static void reloads(RecyclerView list, Runnable store, Runnable tell, int change) {
        // Records the adapter count before the change. After the store and the update call, the
        // count must still equal it; after Edge.idle it must equal shown plus change. So a single
        // insert goes 0, then 0, then 1.
        int shown = list.getAdapter().getItemCount();
        Db.run(store);
        // The update call goes through Background.workerOnly rather than being made directly, and
        // the unchanged count right after it is the assertion.
        Background.workerOnly(tell);
        assertEquals(shown, list.getAdapter().getItemCount());
        Edge.idle();
        assertEquals(shown + change, list.getAdapter().getItemCount());
    }

    /**
     * Runs reloads for the four list pages and for the recent list, each paired with its own
     * IntentFactory update call. The contact row carries only a name, and the clock only a name
     * and time zone.
     */
    @Test
    public void pageListsChangeOnlyOnTheMainThread() {
        // Contact permissions are granted, as in the contact test above, so the contact page shows
        // its list rather than the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        Edge edge = Edge.start().open();
        AppDataBase db = db();
        IntentFactory tell = new IntentFactory();
        reloads(edge.page(ApplicationEdgeView_Right.class).findViewById(R.id.rvSelectedAppList),
                () -> db.appListDao().insert(app("Notes", "com.example.notes")), () -> tell.UpdateAppList(app), 1);
        ContactEntity contact = new ContactEntity();
        contact.setCONTACT_NAME("Ada");
        reloads(edge.page(ContactEdgeView_Right.class).findViewById(R.id.rvSelectedContactsList),
                () -> db.contactListDao().insert(contact), () -> tell.UpdateContactList(app), 1);
        WorldClockEntity tokyo = new WorldClockEntity();
        tokyo.setCOUNTRY_NAME("Tokyo");
        tokyo.setCOUNTRY_TIMEZONE("Asia/Tokyo");
        reloads(edge.page(WorldClockEdgeView_Right.class).findViewById(R.id.rvSelectedWorldClockList),
                () -> db.worldClockDao().insert(tokyo), () -> tell.UpdateWorldClockList(app), 1);
        BrowserEntity site = new BrowserEntity();
        site.setURL_NAME("Example");
        site.setFULL_URL("https://example.com");
        reloads(edge.page(BrowserEdgeView_Right.class).findViewById(R.id.rvSelectedBrowserList),
                () -> db.browserDao().insert(site), () -> tell.UpdateBrowserList(app), 1);
        // Deselecting the seeded Calculator screen and sending UpdateEdgeScreen must take one
        // entry out of rvRecentList, hence change -1.
        reloads(edge.find(R.id.rvRecentList), () -> {
            EdgeScreenEntity calculator = db.edgeScreenDao().getEdgeScreenEntity("Calculator");
            calculator.setEDGE_SCREEN_NAME_SELECTED(false);
            db.edgeScreenDao().update(calculator);
        }, () -> tell.UpdateEdgeScreen(app), -1);
    }

    /**
     * Counts only receivers whose class lies in the app's views package, so receivers registered
     * elsewhere in the app stay out of the comparisons.
     */
    private int pageReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.broadcastReceiver.getClass().getName().startsWith("fentefen.dasgetrswp.dasedgnvgtn.views.")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Adds an accelerometer and a magnetometer to the shadow sensor manager, then checks three
     * stages. After the pages are rebuilt, and again after the panel window is removed and
     * re-added, there must be the same page receiver count, one rotation observer and one distinct
     * sensor listener. After the service's onDestroy there must be none of them.
     */
    @Test
    public void pagesAndTilesListenOnlyWhileShown() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        Supplier<Collection<ContentObserver>> rotation = () -> shadowOf(app.getContentResolver())
                .getContentObservers(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION));
        Edge edge = Edge.start().open();
        int receivers = pageReceivers();
        // Saving the screens rebuilds the pages: the dropped ones stop listening.
        new IntentFactory().UpdateEdgeScreen(app);
        Edge.idle();
        assertEquals(receivers, pageReceivers());
        assertEquals(1, rotation.get().size());
        // The listener list goes through a HashSet, so one listener object listed more than once
        // counts as one.
        assertEquals(1, new HashSet<>(shadowOf(sensors).getListeners()).size());

        // The panel's window taken down and put back: its pages and tiles listen again.
        WindowManager windows = (WindowManager) edge.service.getSystemService(Context.WINDOW_SERVICE);
        // The layout params are taken before removal, so the panel is added back with the same
        // params it had.
        ViewGroup.LayoutParams params = edge.panel.getLayoutParams();
        windows.removeView(edge.panel);
        Edge.idle();
        assertEquals(0, pageReceivers());
        windows.addView(edge.panel, params);
        Edge.idle();
        assertEquals(receivers, pageReceivers());
        assertEquals(1, rotation.get().size());
        assertEquals(1, new HashSet<>(shadowOf(sensors).getListeners()).size());

        // Switching the edge off takes the window down once more.
        edge.service.onDestroy();
        Edge.idle();
        assertEquals(0, pageReceivers());
        assertEquals(0, rotation.get().size());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /**
     * Inserts a single Tokyo clock in the Asia/Tokyo zone before the panel starts, so the page
     * lists exactly that one row.
     */
    @Test
    public void aWorldClockShowsItsOffsetAndCanBeRemoved() {
        AppDataBase db = db();
        Db.run(() -> {
            WorldClockEntity tokyo = new WorldClockEntity();
            tokyo.setCOUNTRY_NAME("Tokyo");
            tokyo.setCOUNTRY_TIMEZONE("Asia/Tokyo");
            db.worldClockDao().insert(tokyo);
        });
        Edge edge = Edge.start().open();
        WorldClockEdgeView_Right page = edge.page(WorldClockEdgeView_Right.class);
        RecyclerView list = page.findViewById(R.id.rvSelectedWorldClockList);
        assertEquals(Arrays.asList("Tokyo"), Ui.texts(list, R.id.tvCountry));
        // The user switches to the 24-hour format, which the clocks redraw on.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        // The offset text is read after the 24-hour setting is written. The clock text is only
        // required to be non-empty, since its value depends on the current time.
        assertEquals(Arrays.asList("9 hours 0 minutes ahead"), Ui.texts(list, R.id.tvGmtOffset));
        assertFalse(Ui.texts(list, R.id.tvClock).get(0).isEmpty());

        // Removing through the row's button must delete the database row and empty the adapter
        // with no Edge.idle in between, unlike the reloads driven by update calls.
        Ui.tap(list, 0, R.id.btnRemove);
        assertTrue(Db.get(db.worldClockDao()::getAllData).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(WorldClockListActivity.class.getName(), nextStarted());
    }

    /**
     * Relies on the seeded browser rows. The second list row must show the second entry of
     * Browser_data_new and open the second entry of Browser_url_new with ACTION_VIEW, so the two
     * arrays are paired by index.
     */
    @Test
    public void aSiteOpensItsAddress() {
        Edge edge = Edge.start().open();
        BrowserEdgeView_Right page = edge.page(BrowserEdgeView_Right.class);
        RecyclerView list = page.findViewById(R.id.rvSelectedBrowserList);
        assertEquals(app.getResources().getStringArray(R.array.Browser_data_new)[1], Ui.texts(list, R.id.tvPeopleName).get(1));
        Ui.tap(list, 1, R.id.llContactRoot);
        // The site tap is read without Edge.idle, whereas the Edit link below is read only after
        // it.
        assertEquals(Intent.ACTION_VIEW + " " + app.getResources().getStringArray(R.array.Browser_url_new)[1], nextStarted());
        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(BrowserListActivity.class.getName(), nextStarted());
    }
}
