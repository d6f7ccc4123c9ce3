package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import fentefen.dasgetrswp.dasedgnvgtn.activity.AppListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.BlankPermissionActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.BrowserListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.ContactsListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.activity.WorldClockListActivity;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.AppDataBase;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ApplicationEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.BrowserEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.ContactEdgeView_Right;
import fentefen.dasgetrswp.dasedgnvgtn.views.edgeview_right.WorldClockEdgeView_Right;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private AppDataBase db() {
        Background.settle();
        return DatabaseClient.getInstance(app).getAppDatabase();
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    private static AppListEntity app(String name, String packageName) {
        AppListEntity entity = new AppListEntity();
        entity.setAPP_NAME(name);
        entity.setPACKAGE_NAME(packageName);
        return entity;
    }

    @Test
    public void appsLaunchAndGroupsOpenTheirApps() {
        Ui.install("com.example.notes", "Notes");
        AppDataBase db = db();
        Db.run(() -> {
            db.appListDao().insert(app("Notes", "com.example.notes"));
            db.appListDao().insert(app("Gone", "com.example.gone"));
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

        Ui.tap(list, 0, R.id.dragableView);
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(edge.isOpen());
        Ui.tap(list, 1, R.id.dragableView);
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());

        Ui.tap(list, 2, R.id.dragableView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Work", Ui.text(dialog.findViewById(android.R.id.content), R.id.tvGroupName));
        RecyclerView groupList = dialog.findViewById(R.id.rvSelectedAppList);
        assertEquals(Arrays.asList("Notes"), Ui.texts(groupList, R.id.tvDesc));
        Ui.tap(groupList, 0, R.id.dragableView);
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(dialog.isShowing());

        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(AppListActivity.class.getName(), nextStarted());
    }

    @Test
    public void appsPageWithNothingStoredShowsItsEmptyView() {
        ApplicationEdgeView_Right page = Edge.start().page(ApplicationEdgeView_Right.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rvSelectedAppList).getVisibility());
    }

    @Test
    public void contactsAskForThePermissionFirst() {
        ContactEdgeView_Right page = Edge.start().open().page(ContactEdgeView_Right.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llContactPermission).getVisibility());
        page.findViewById(R.id.tvAllow).performClick();
        Edge.idle();
        assertEquals(BlankPermissionActivity.class.getName(), nextStarted());
    }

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

        String[] expected = {Intent.ACTION_CALL + " tel:5550101", Intent.ACTION_SENDTO + " smsto:5550101",
                Intent.ACTION_VIEW + " " + Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")};
        for (int i = 0; i < expected.length; i++) {
            Ui.tap(list, 0, R.id.llContactRoot);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            ListView menu = (ListView) popup.getContentView();
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            Edge.idle();
            assertEquals(expected[i], nextStarted());
        }
        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(ContactsListActivity.class.getName(), nextStarted());
    }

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
        assertEquals(Arrays.asList("9 hours 0 minutes ahead"), Ui.texts(list, R.id.tvGmtOffset));
        assertFalse(Ui.texts(list, R.id.tvClock).get(0).isEmpty());

        Ui.tap(list, 0, R.id.btnRemove);
        assertTrue(Db.get(db.worldClockDao()::getAllData).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(WorldClockListActivity.class.getName(), nextStarted());
    }

    @Test
    public void aSiteOpensItsAddress() {
        Edge edge = Edge.start().open();
        BrowserEdgeView_Right page = edge.page(BrowserEdgeView_Right.class);
        RecyclerView list = page.findViewById(R.id.rvSelectedBrowserList);
        assertEquals(app.getResources().getStringArray(R.array.Browser_data_new)[1], Ui.texts(list, R.id.tvPeopleName).get(1));
        Ui.tap(list, 1, R.id.llContactRoot);
        assertEquals(Intent.ACTION_VIEW + " " + app.getResources().getStringArray(R.array.Browser_url_new)[1], nextStarted());
        page.findViewById(R.id.tvEdit).performClick();
        Edge.idle();
        assertEquals(BrowserListActivity.class.getName(), nextStarted());
    }
}
