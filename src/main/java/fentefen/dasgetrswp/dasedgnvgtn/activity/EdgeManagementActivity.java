/*
 * Drives the settings screen for the edge panel. Plain settings are stored in preferences through
 * the seekBar and toggle helpers, and each change calls the matching IntentFactory broadcast.
 * Per-screen state (selection, order, background) lives in EdgeScreenEntity rows, which are loaded
 * once into screens and order, edited in place and written back by saveScreen or the save-order
 * button. Turning the edge on needs the overlay permission; without it the system settings screen
 * is opened, and onResume finishes the job on return. One image-picker request serves both theme
 * and screen backgrounds, and pickingTheme says which one the result is for.
 */
package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeBackgroundAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeScreenAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.EdgeScreenReorderAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.EdgeScreenDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnEdgeScreenClick;
import fentefen.dasgetrswp.dasedgnvgtn.service.EdgeService;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.DatabaseTask;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import fentefen.dasgetrswp.dasedgnvgtn.utils.ItemMoveCallback;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The launcher: turns the edge on and off and sets its screens, their order and backgrounds, the
 * handle and the panel. Every change is saved, then announced with its IntentFactory broadcast.
 */
public class EdgeManagementActivity extends AppCompatActivity {

    SharePreferenceUtils sharePreferenceUtils;
    IntentFactory intentFactory = new IntentFactory();
    EdgeScreenDao edgeScreenDao;
    /**
     * Both lists are filled from one load, so they hold the same entity objects, and a change made
     * through one, such as a new order number, shows in the other. screens keeps the load order,
     * while dragging rearranges order.
     */
    List<EdgeScreenEntity> screens = new ArrayList<>();
    List<EdgeScreenEntity> order = new ArrayList<>();
    EdgeScreenAdapter edgeScreenAdapter;
    EdgeScreenReorderAdapter reorderAdapter;
    EdgeBackgroundAdapter backgroundAdapter;
    /**
     * Kept as a field so onResume can turn the switch back off when the overlay permission was
     * refused.
     */
    Switch swEdge;
    /** True while the overlay permission screen is open for the edge switch. */
    boolean waitingForOverlay;
    /** Whether the image being picked is the theme's rather than a screen background. */
    boolean pickingTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_management);
        sharePreferenceUtils = new SharePreferenceUtils(this, Constants.PREFERENCE_NAME);
        edgeScreenDao = DatabaseClient.getInstance(this).getAppDatabase().edgeScreenDao();

        swEdge = findViewById(R.id.swEdge);
        // Set before the listener is attached, so restoring the saved state neither starts nor
        // stops the service.
        swEdge.setChecked(sharePreferenceUtils.getBoolean(Constants.EDGE_SERVICE, Constants.EDGE_SERVICE_DEFAULT));
        swEdge.setOnCheckedChangeListener((button, on) -> {
            if (!on) {
                sharePreferenceUtils.putBoolean(Constants.EDGE_SERVICE, false);
                stopService(new Intent(this, EdgeService.class));
            } else if (Settings.canDrawOverlays(this)) {
                startEdge();
            } else {
                waitingForOverlay = true;
                // The package: URI opens the overlay setting for this app rather than the list of
                // all apps.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
        });

        screensSetup();
        backgroundsSetup();
        handleSetup();
        panelSetup();
        loadScreens();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the overlay permission screen: the edge starts if it was granted.
        if (waitingForOverlay) {
            waitingForOverlay = false;
            if (Settings.canDrawOverlays(this)) {
                startEdge();
            } else {
                // setChecked(false) fires the switch listener, whose off branch stores false and
                // calls stopService, so the preference matches the switch.
                swEdge.setChecked(false);
            }
        }
    }

    private void startEdge() {
        // The preference is saved first. A start is sent only when Utils.isMyServiceRunning
        // reports the service is not running, so switching on again sends no second start.
        sharePreferenceUtils.putBoolean(Constants.EDGE_SERVICE, true);
        if (!Utils.isMyServiceRunning(this, EdgeService.class)) {
            ContextCompat.startForegroundService(this, new Intent(this, EdgeService.class));
        }
    }

    private void loadScreens() {
        List<EdgeScreenEntity> loaded = new ArrayList<>();
        // The query runs off the main thread; the refill and all three adapter notifications
        // happen in the finishing callback.
        new DatabaseTask(() -> loaded.addAll(edgeScreenDao.getAllDataSort()), () -> {
            screens.clear();
            screens.addAll(loaded);
            order.clear();
            order.addAll(loaded);
            edgeScreenAdapter.notifyDataSetChanged();
            reorderAdapter.notifyDataSetChanged();
            backgroundAdapter.notifyDataSetChanged();
        }).execute();
    }

    /** Saves a screen row, then sends the broadcast that makes the panel follow it. */
    private void saveScreen(EdgeScreenEntity entity, Runnable broadcast) {
        // The row is written off the main thread, and the broadcast is sent only after the write,
        // so anything reading the database in response sees the new values.
        new DatabaseTask(() -> edgeScreenDao.update(entity), () -> {
            broadcast.run();
            edgeScreenAdapter.notifyDataSetChanged();
            backgroundAdapter.notifyDataSetChanged();
        }).execute();
    }

    private void screensSetup() {
        edgeScreenAdapter = new EdgeScreenAdapter(this, screens, new OnEdgeScreenClick() {
            @Override
            public void onEdgeScreenClick(EdgeScreenEntity entity, int position) {
                // Refuses to deselect the last selected screen. With two selected, deselecting one
                // passes because the count is 2; deselecting the remaining one finds a count of 1
                // and only shows the toast.
                if (entity.isEDGE_SCREEN_NAME_SELECTED() && selectedCount() == 1) {
                    Toast.makeText(EdgeManagementActivity.this, "The panel needs at least one screen", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The entity is changed in place inside screens before saving, so the list shows
                // the new state once saveScreen notifies.
                entity.setEDGE_SCREEN_NAME_SELECTED(!entity.isEDGE_SCREEN_NAME_SELECTED());
                saveScreen(entity, () -> intentFactory.UpdateEdgeScreen(EdgeManagementActivity.this));
            }

            @Override
            public void onEdgeScreenEditClick(EdgeScreenEntity entity, int position) {
                openEditor(entity.getEDGE_SCREEN_NAME());
            }
        });
        RecyclerView rvEdgeScreens = findViewById(R.id.rvEdgeScreens);
        rvEdgeScreens.setLayoutManager(new LinearLayoutManager(this));
        rvEdgeScreens.setAdapter(edgeScreenAdapter);

        RecyclerView rvReorder = findViewById(R.id.rvReorder);
        // A one-element array lets the drag lambda reach a helper that is created after the
        // adapter, because the helper's callback itself needs the adapter. A drag can start only
        // once the slot is filled below.
        ItemTouchHelper[] touchHelper = new ItemTouchHelper[1];
        reorderAdapter = new EdgeScreenReorderAdapter(this, order, viewHolder -> touchHelper[0].startDrag(viewHolder));
        touchHelper[0] = new ItemTouchHelper(new ItemMoveCallback(reorderAdapter));
        touchHelper[0].attachToRecyclerView(rvReorder);
        rvReorder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvReorder.setAdapter(reorderAdapter);
        // Order is saved only by this button: each entity gets its index in order as its order
        // number. For example, dragging the third screen to the front saves it as 0 and the former
        // first two as 1 and 2.
        findViewById(R.id.btnSaveOrder).setOnClickListener(v -> new DatabaseTask(() -> {
            for (int i = 0; i < order.size(); i++) {
                order.get(i).setEDGE_SCREEN_ORDER_NUMBER(i);
                edgeScreenDao.update(order.get(i));
            }
        }, () -> intentFactory.UpdateEdgeScreen(this)).execute());
    }

    private int selectedCount() {
        int count = 0;
        for (EdgeScreenEntity entity : screens) {
            if (entity.isEDGE_SCREEN_NAME_SELECTED()) {
                count++;
            }
        }
        return count;
    }

    private void openEditor(String screenName) {
        Class<?> editor;
        // Screen names are matched as literal strings, and a name without a case, such as
        // Calculator, opens nothing.
        switch (screenName) {
            case "Apps":
                editor = AppListActivity.class;
                break;
            case "Contacts":
                // When the contacts permission is missing, BlankPermissionActivity opens instead;
                // it asks for the permission and refreshes the page if it is granted.
                editor = EasyPermissions.hasPermissions(this, Constants.CONTACT_PERMISSION)
                        ? ContactsListActivity.class : BlankPermissionActivity.class;
                break;
            case "Browser":
                editor = BrowserListActivity.class;
                break;
            case "World Clock":
                editor = WorldClockListActivity.class;
                break;
            case "Quick Settings":
                editor = QuickSettingsListActivity.class;
                break;
            default:
                return;
        }
        startActivity(new Intent(this, editor));
    }

    /** The broadcast that makes one page re-read its background. */
    private void sendBackgroundChanged(String screenName) {
        switch (screenName) {
            case "Apps":
                intentFactory.UpdateEdgeScreenAppBgColor(this);
                break;
            case "Contacts":
                intentFactory.UpdateEdgeScreenContactBgColor(this);
                break;
            case "Quick Settings":
                intentFactory.UpdateEdgeScreenQuickSettingsBgColor(this);
                break;
            case "Calculator":
                intentFactory.UpdateEdgeScreenCaculatorBgColor(this);
                break;
            case "Browser":
                intentFactory.UpdateEdgeScreenBrowserBgColor(this);
                break;
            case "Quick Tools":
                intentFactory.UpdateEdgeScreenQuickToolsBgColor(this);
                break;
            case "World Clock":
                intentFactory.UpdateEdgeScreenWorldClockBgColor(this);
                break;
        }
    }

    private void sendAllBackgroundsChanged() {
        // Corner and transparency are shared by all pages, so every name in the EdgeScreenName
        // array gets its page's broadcast.
        for (String name : getResources().getStringArray(R.array.EdgeScreenName)) {
            sendBackgroundChanged(name);
        }
    }

    private void setBackground(EdgeBackgroundType type, int color, String image) {
        // Guards the get below, which would throw on an empty list, for example before loadScreens
        // has finished.
        if (screens.isEmpty()) {
            return;
        }
        // The screen edited is the one at backgroundAdapter's current position.
        EdgeScreenEntity entity = screens.get(backgroundAdapter.getPosition());
        // The type is stored as its ordinal, so stored rows depend on EdgeBackgroundType's
        // declaration order. The unused parts are cleared: DEFAULT stores color 0 and no image,
        // COLOR no image, and IMAGE color 0.
        entity.setEDGE_SCREEN_BG_TYPE(type.ordinal());
        entity.setEDGE_SCREEN_BG_COLOR(color);
        entity.setEDGE_SCREEN_BG_IMAGE(image);
        saveScreen(entity, () -> sendBackgroundChanged(entity.getEDGE_SCREEN_NAME()));
    }

    private void backgroundsSetup() {
        backgroundAdapter = new EdgeBackgroundAdapter(this, screens);
        RecyclerView rvBackgrounds = findViewById(R.id.rvBackgrounds);
        rvBackgrounds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvBackgrounds.setAdapter(backgroundAdapter);
        findViewById(R.id.btnBgDefault).setOnClickListener(v -> setBackground(EdgeBackgroundType.DEFAULT, 0, null));
        findViewById(R.id.btnBgColor).setOnClickListener(v -> pickColor(color -> setBackground(EdgeBackgroundType.COLOR, color, null)));
        findViewById(R.id.btnBgImage).setOnClickListener(v -> pickImage(false));
        seekBar(R.id.sbBgCorner, Constants.EDGE_BACKGROUND_CORNER, Constants.EDGE_BACKGROUND_CORNER_DEFAULT, 0, 100, this::sendAllBackgroundsChanged);
        seekBar(R.id.sbBgTransparency, Constants.EDGE_BACKGROUND_TRANSPARENCY, Constants.EDGE_BACKGROUND_TRANSPARENCY_DEFAULT, 0, 100, this::sendAllBackgroundsChanged);
    }

    private void handleSetup() {
        seekBar(R.id.sbEdgeWidth, Constants.EDGE_WIDTH, Constants.EDGE_WIDTH_DEFAULT, 5, 100, () -> intentFactory.UpdateEdgeWidth(this));
        // The height's default is 30% of the display height, with a range from 50 to the full
        // height. On a 2000-pixel display the default is 600, the bar's max is 1950, and the bar
        // starts at progress 550.
        seekBar(R.id.sbEdgeHeight, Constants.EDGE_HEIGHT, Utils.getDisplayHeight(this) * 30 / 100, 50, Utils.getDisplayHeight(this), () -> intentFactory.UpdateEdgeHeight(this));
        seekBar(R.id.sbEdgeTransparency, Constants.EDGE_TRANSPARENCY, Constants.EDGE_TRANSPARENCY_DEFAULT, 0, 100, () -> intentFactory.UpdateEdgeTransparency(this));
        seekBar(R.id.sbEdgeOffset, Constants.EDGE_OFFSET, Constants.EDGE_OFFSET_DEFAULT, 0, 100, () -> intentFactory.UpdateEdgeOffset(this));
        findViewById(R.id.btnEdgeColor).setOnClickListener(v -> pickColor(color -> {
            sharePreferenceUtils.putInt(Constants.EDGE_COLOR, color);
            intentFactory.UpdateEdgeColor(this);
        }));
        toggle(R.id.swEdgeRight, Constants.EDGE_RIGHT, Constants.EDGE_RIGHT_DEFAULT, () -> intentFactory.UpdateEdgePosition(this));
        // The vibrate setting is only stored; no broadcast goes out for it.
        toggle(R.id.swEdgeVibrate, Constants.EDGE_VIBRATE, Constants.EDGE_VIBRATE_DEFAULT, () -> {
        });
    }

    private void panelSetup() {
        toggle(R.id.swFullScreen, Constants.EDGE_FULL_SCREEN, Constants.EDGE_FULL_SCREEN_DEFAULT, () -> intentFactory.UpdateFullScreenEdge(this));
        findViewById(R.id.btnThemeColor).setOnClickListener(v -> pickColor(color -> {
            sharePreferenceUtils.putInt(Constants.THEME_COLOR, color);
            // The flag goes true here and false when a theme image is picked, so it records which
            // of the two was chosen last.
            sharePreferenceUtils.putBoolean(Constants.THEME_COLOR_SELECTED, true);
            intentFactory.UpdateThemeBG(this);
        }));
        findViewById(R.id.btnThemeImage).setOnClickListener(v -> pickImage(true));
        seekBar(R.id.sbThemeTransparency, Constants.THEME_TRANSPARENCY, Constants.THEME_TRANSPARENCY_DEFAULT, 0, 100, () -> intentFactory.UpdateThemeTransparency(this));
        // BlurTransformation takes a radius from 1 to 25.
        seekBar(R.id.sbThemeBlur, Constants.THEME_BLUR, Constants.THEME_BLUR_DEFAULT, 1, 25, () -> intentFactory.UpdateThemeBlur(this));
        // Panel width runs from 80 to 400, so the bar's max is 320, and a stored 200 shows as
        // progress 120.
        seekBar(R.id.sbThemeWidth, Constants.THEME_EDGE_WIDTH, Constants.THEME_EDGE_WIDTH_DEFAULT, 80, 400, () -> intentFactory.UpdateThemeWidth(this));
    }

    /** A SeekBar over min..max that shows the saved value and, once let go, saves and broadcasts. */
    private void seekBar(int id, String key, int defValue, int min, int max, Runnable broadcast) {
        SeekBar seekBar = findViewById(id);
        // A SeekBar counts from 0, so the range is shifted by min: the max becomes max - min, and
        // a saved value shows as value - min.
        seekBar.setMax(max - min);
        // setProgress runs before the listener is attached, so showing the saved value neither
        // saves nor broadcasts.
        seekBar.setProgress(sharePreferenceUtils.getInt(key, defValue) - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether user-made or not, stores progress + min and
                // broadcasts at once; the touch callbacks below do nothing.
                sharePreferenceUtils.putInt(key, progress + min);
                broadcast.run();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void toggle(int id, String key, boolean defValue, Runnable broadcast) {
        Switch toggle = findViewById(id);
        toggle.setChecked(sharePreferenceUtils.getBoolean(key, defValue));
        toggle.setOnCheckedChangeListener((button, on) -> {
            sharePreferenceUtils.putBoolean(key, on);
            broadcast.run();
        });
    }

    private void pickColor(IntConsumer onColor) {
        String[] colors = getResources().getStringArray(R.array.pick_colors);
        new AlertDialog.Builder(this)
                .setItems(colors, (dialog, which) -> onColor.accept(Color.parseColor(colors[which])))
                .show();
    }

    private void pickImage(boolean forTheme) {
        // Kept in a field because the picked image comes back later through onActivityResult,
        // which reads the field to decide where the image goes.
        pickingTheme = forTheme;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, Constants.PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and a result without a URI are all ignored.
        if (requestCode != Constants.PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String image = data.getData().toString();
        if (pickingTheme) {
            sharePreferenceUtils.putString(Constants.THEME_PATH, image);
            sharePreferenceUtils.putBoolean(Constants.THEME_COLOR_SELECTED, false);
            intentFactory.UpdateThemeBG(this);
        } else {
            setBackground(EdgeBackgroundType.IMAGE, 0, image);
        }
    }
}
