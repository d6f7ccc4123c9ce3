/*
 * Checks that the running service applies each stored setting. Each test writes a preference,
 * calls the matching IntentFactory update, and then uses Edge.idle before reading the views.
 * Settings that must be present when the service is created are written before Edge.start instead.
 * The tests cover handle size, colour, transparency, offset and side; full-screen mode; theme
 * colour, transparency, width, image and blur; the quick-tools description; and the screen list.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.EdgeScreenDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EdgeSettingsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePreferenceUtils prefs = new SharePreferenceUtils(app, Constants.PREFERENCE_NAME);
    private final IntentFactory intentFactory = new IntentFactory();

    /**
     * The handle sits in its own window, so its gravity and y are read from the root view's window
     * layout params.
     */
    private static WindowManager.LayoutParams window(View view) {
        return (WindowManager.LayoutParams) view.getRootView().getLayoutParams();
    }

    @Test
    public void theHandleFollowsItsSettings() {
        Edge edge = Edge.start();
        // Each setting is stored and then announced with its update call; all five are checked
        // after a single Edge.idle.
        prefs.putInt(Constants.EDGE_WIDTH, 40);
        intentFactory.UpdateEdgeWidth(app);
        prefs.putInt(Constants.EDGE_HEIGHT, 200);
        intentFactory.UpdateEdgeHeight(app);
        prefs.putInt(Constants.EDGE_COLOR, Color.RED);
        intentFactory.UpdateEdgeColor(app);
        prefs.putInt(Constants.EDGE_TRANSPARENCY, 50);
        intentFactory.UpdateEdgeTransparency(app);
        prefs.putInt(Constants.EDGE_OFFSET, 100);
        intentFactory.UpdateEdgeOffset(app);
        Edge.idle();
        assertEquals(40, edge.handle.getLayoutParams().width);
        assertEquals(200, edge.handle.getLayoutParams().height);
        assertEquals(Color.RED, edge.handle.getBackgroundTintList().getDefaultColor());
        // The percentage is turned into an alpha value by Utils.getAlphaValue, so the test
        // compares against that result.
        assertEquals(Utils.getAlphaValue(50), edge.handle.getBackground().getAlpha());
        // The test assumes y = offset × (screen height − handle height) / 100. With offset 100 and
        // height 200 that gives screen height − 200, so under top gravity the handle's bottom
        // meets the screen's bottom.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels - 200, window(edge.handle).y);

        prefs.putBoolean(Constants.EDGE_RIGHT, false);
        intentFactory.UpdateEdgePosition(app);
        Edge.idle();
        assertEquals(Gravity.LEFT | Gravity.TOP, window(edge.handle).gravity);
        // On the left edge the handle is mirrored by a horizontal scale of -1.
        assertEquals(-1f, edge.handle.getScaleX(), 0);
    }

    @Test
    public void anUnstoredOffsetStaysAtItsDefaultWhenHeightOrSideChanges() {
        Edge edge = Edge.start();
        prefs.putInt(Constants.EDGE_HEIGHT, 200);
        intentFactory.UpdateEdgeHeight(app);
        Edge.idle();
        // With no offset stored, the expected default is 50. On an 800-pixel-high screen with
        // height 200, that gives 50 × 600 / 100 = 300.
        int middle = 50 * (app.getResources().getDisplayMetrics().heightPixels - 200) / 100;
        assertEquals(middle, window(edge.handle).y);

        // Switching sides must keep the same y, not recompute it from a different offset.
        prefs.putBoolean(Constants.EDGE_RIGHT, false);
        intentFactory.UpdateEdgePosition(app);
        Edge.idle();
        assertEquals(middle, window(edge.handle).y);
    }

    @Test
    public void fullScreenShowsTheHeaderAndHidesTheTapArea() {
        // Stored as off before start, so the service creates the panel with the tap area showing.
        prefs.putBoolean(Constants.EDGE_FULL_SCREEN, false);
        Edge edge = Edge.start();
        assertEquals(View.VISIBLE, edge.find(R.id.viewClickable).getVisibility());
        prefs.putBoolean(Constants.EDGE_FULL_SCREEN, true);
        intentFactory.UpdateFullScreenEdge(app);
        Edge.idle();
        assertEquals(View.GONE, edge.find(R.id.viewClickable).getVisibility());
        assertEquals(View.VISIBLE, edge.find(R.id.llHeader).getVisibility());
        // Full screen also shows the theme background image view.
        assertEquals(View.VISIBLE, edge.find(R.id.ivThemeBG).getVisibility());
    }

    @Test
    public void theThemeTakesAColourTransparencyAndWidth() {
        Edge edge = Edge.start().open();
        prefs.putInt(Constants.THEME_COLOR, Color.BLUE);
        intentFactory.UpdateThemeBG(app);
        prefs.putInt(Constants.THEME_TRANSPARENCY, 40);
        intentFactory.UpdateThemeTransparency(app);
        prefs.putInt(Constants.THEME_EDGE_WIDTH, 100);
        intentFactory.UpdateThemeWidth(app);
        Edge.idle();
        ImageView theme = edge.find(R.id.ivThemeBG);
        // Alpha is masked off on both sides because transparency is checked separately, through
        // the image alpha.
        assertEquals(Color.BLUE & 0xFFFFFF, ((ColorDrawable) theme.getDrawable()).getColor() & 0xFFFFFF);
        assertEquals(Utils.getAlphaValue(40), theme.getImageAlpha());
        // The pager's left padding leaves the theme width free on the right. On a 1080-pixel-wide
        // screen at density 2, that is 1080 − 200 = 880.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels - Utils.dpToPx(100), edge.pager().getPaddingLeft());
    }

    @Test
    public void theThemeTakesAnImageAndReloadsItBlurred() throws IOException {
        // A 40 by 40 PNG is written to the cache so the theme has a real file to decode.
        File image = new File(app.getCacheDir(), "theme.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Edge edge = Edge.start().open();
        // Clearing the colour flag makes the theme use the image path rather than the colour.
        prefs.putBoolean(Constants.THEME_COLOR_SELECTED, false);
        prefs.putString(Constants.THEME_PATH, image.getAbsolutePath());
        intentFactory.UpdateThemeBG(app);
        ImageView theme = edge.find(R.id.ivThemeBG);
        // Waits for any image first. After the blur update it waits for a drawable different from
        // this one, which shows the image was loaded again.
        Drawable loaded = awaitImage(theme, null);
        prefs.putInt(Constants.THEME_BLUR, 10);
        intentFactory.UpdateThemeBlur(app);
        awaitImage(theme, loaded);
    }

    /** Waits for Glide to put a new image (not the theme colour) into the view. */
    private static Drawable awaitImage(ImageView view, Drawable previous) {
        // Polls up to 100 times, idling and then sleeping 50 ms, which is about five seconds.
        // Image loading can run on threads that Background.settle does not wait for.
        for (int i = 0; i < 100; i++) {
            Edge.idle();
            Drawable drawable = view.getDrawable();
            // A ColorDrawable is the theme colour, not an image, and the previous drawable means
            // no reload yet, so both keep the loop going.
            if (drawable != null && !(drawable instanceof ColorDrawable) && drawable != previous) {
                return drawable;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no image was loaded");
    }

    @Test
    public void theQuickToolsDescriptionFollowsTheTool() {
        Edge edge = Edge.start();
        // The flag picks between two strings: false shows qt_info1 and true shows qt_info.
        intentFactory.UpdateDescQT(app, false);
        Edge.idle();
        assertEquals(app.getString(R.string.qt_info1), ((TextView) edge.find(R.id.tvQTDesc)).getText().toString());
        intentFactory.UpdateDescQT(app, true);
        Edge.idle();
        assertEquals(app.getString(R.string.qt_info), ((TextView) edge.find(R.id.tvQTDesc)).getText().toString());
    }

    @Test
    public void aScreenChangeReloadsThePages() {
        Edge edge = Edge.start();
        EdgeScreenDao dao = DatabaseClient.getInstance(app).getAppDatabase().edgeScreenDao();
        // The change runs through Db.run, so it happens off the main thread and is finished before
        // the update call below.
        Db.run(() -> {
            EdgeScreenEntity calculator = dao.getEdgeScreenEntity("Calculator");
            calculator.setEDGE_SCREEN_NAME_SELECTED(false);
            dao.update(calculator);
        });
        // After the update call and idle, the pager counts six pages and has created child views
        // for them again.
        intentFactory.UpdateEdgeScreen(app);
        Edge.idle();
        assertEquals(6, edge.pager().getAdapter().getCount());
        assertTrue(edge.pager().getChildCount() > 0);
    }
}
