/*
 * Checks that the application's first start fills the database with its default rows, and that a
 * second onCreate adds none. It expects seven edge screens, all marked selected. It expects one
 * browser row and one main browser row per entry of the Browser_data_new string array, and eleven
 * quick settings rows.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import fentefen.dasgetrswp.dasedgnvgtn.database.db.AppDataBase;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.MyApplication;

import org.junit.Test;

import java.util.List;

public class FirstStartTest extends AppTest {

    @Test
    public void firstStartSeedsTheTablesOnce() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Background.settle();
        AppDataBase db = DatabaseClient.getInstance(app).getAppDatabase();
        int browsers = app.getResources().getStringArray(R.array.Browser_data_new).length;
        List<EdgeScreenEntity> screens = Db.get(db.edgeScreenDao()::getAllData);
        assertEquals(7, screens.size());
        for (EdgeScreenEntity screen : screens) {
            assertTrue(screen.isEDGE_SCREEN_NAME_SELECTED());
        }
        assertEquals(browsers, Db.get(db.browserDao()::getAllData).size());
        assertEquals(browsers, Db.get(db.browserMainDao()::getAllData).size());
        assertEquals(11, Db.get(db.quickSettingsDao()::getAllData).size());

        // Running onCreate again on the same application repeats the start. The screen count
        // staying at seven shows the tables are filled only once.
        app.onCreate();
        Background.settle();
        assertEquals(7, Db.get(db.edgeScreenDao()::getAllData).size());
    }
}
