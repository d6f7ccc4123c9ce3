/*
 * Lets the user pick quick-settings tiles: the lower list offers every tile name, and the upper
 * list shows the tiles stored in the database. Adding and removing both go through the database,
 * then call changed, which notifies the running panel through intentFactory and reloads selected
 * from the DAO. The search box is hidden and onSearch does nothing.
 */
package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.AllQuickSettingsAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.SelectedQuickSettingsAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.DatabaseTask;

/**
 * Chooses the Quick Settings page's tiles.
 */
public class QuickSettingsListActivity extends ListEditorActivity {

    /**
     * Rows shown in the selected list; selectedAdapter and load both work on this one list.
     */
    List<QuickSettingEntity> selected = new ArrayList<>();
    SelectedQuickSettingsAdapter selectedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hide(R.id.etSearch);
        // Removing a tile deletes its row inside a DatabaseTask, then changed runs on the main
        // thread to tell the panel and reload.
        selectedAdapter = new SelectedQuickSettingsAdapter(this, selected, entity -> new DatabaseTask(
                () -> database.quickSettingsDao().delete(entity), this::changed).execute());
        rvSelected.setAdapter(selectedAdapter);
        // The check and the insert both run in addOnce's callback; returning false when the name
        // is already stored keeps one row per tile, so tapping Wifi twice leaves a single Wifi
        // row.
        rvAll.setAdapter(new AllQuickSettingsAdapter(this, name -> addOnce(name, () -> {
            if (database.quickSettingsDao().isRecordExistsQuickSettingName(name)) {
                return false;
            }
            QuickSettingEntity entity = new QuickSettingEntity();
            entity.setQUICK_SETTING_NAME(name);
            database.quickSettingsDao().insert(entity);
            return true;
        }, this::changed)));
        // First fill of the selected list, once both adapters are set.
        load();
    }

    private void changed() {
        intentFactory.UpdateQuickSettingsList(this);
        load();
    }

    private void load() {
        // getAllData is handed over as a method reference, so the query runs wherever reload runs
        // it, and notifyDataSetChanged then refreshes the list.
        reload(selected, database.quickSettingsDao()::getAllData, selectedAdapter::notifyDataSetChanged);
    }

    @Override
    void onSearch() {
    }
}
