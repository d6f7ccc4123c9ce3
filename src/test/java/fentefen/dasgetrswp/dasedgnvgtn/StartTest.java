/*
 * Covers turning the edge service on and off. The management screen's switch must first send the
 * user to the overlay permission screen. Once that permission is there, it must start EdgeService
 * and store the choice under EDGE_SERVICE in shared preferences. The boot receiver starts the
 * service only when that stored flag is true.
 */
package fentefen.dasgetrswp.dasedgnvgtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Switch;

import fentefen.dasgetrswp.dasedgnvgtn.activity.EdgeManagementActivity;
import fentefen.dasgetrswp.dasedgnvgtn.receiver.BootReceiver;
import fentefen.dasgetrswp.dasedgnvgtn.service.EdgeService;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

public class StartTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the preference file named Constants.PREFERENCE_NAME, so the test can read and preset
     * the EDGE_SERVICE flag the app keeps there.
     */
    private final SharePreferenceUtils prefs = new SharePreferenceUtils(app, Constants.PREFERENCE_NAME);

    @Test
    public void theSwitchAsksForTheOverlayThenStartsAndStopsTheEdge() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<EdgeManagementActivity> controller = Robolectric.buildActivity(EdgeManagementActivity.class).setup();
        Switch swEdge = controller.get().findViewById(R.id.swEdge);
        assertFalse(swEdge.isChecked());
        // Without the overlay permission, checking the switch only starts the permission screen
        // and no service.
        swEdge.setChecked(true);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedService());

        // After the permission is granted, pausing and resuming the activity must start the
        // service without the switch being touched again.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EdgeService.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean(Constants.EDGE_SERVICE, false));
        // Edge.start is handed the very intent the activity sent, and it must produce both the
        // handle window and the panel window.
        Edge edge = Edge.start(started);
        assertNotNull("the handle window", edge.handle);
        assertNotNull("the panel window", edge.panel);

        swEdge.setChecked(false);
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean(Constants.EDGE_SERVICE, true));
        // A freshly built activity must also show the switch off, matching the stored false flag.
        assertFalse(Robolectric.buildActivity(EdgeManagementActivity.class).setup().get().<Switch>findViewById(R.id.swEdge).isChecked());
    }

    /**
     * With no flag stored the receiver starts nothing. After the flag is stored as true, the same
     * boot broadcast starts EdgeService.
     */
    @Test
    public void bootStartsTheEdgeOnlyWhenItWasOn() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
        prefs.putBoolean(Constants.EDGE_SERVICE, true);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
