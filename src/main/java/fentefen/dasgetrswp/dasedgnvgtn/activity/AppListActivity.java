/*
 * Edits which launchable apps and groups the Apps page shows. The installed apps are read from the
 * PackageManager on the main thread, while the page's own rows live in appListDao and are refilled
 * through reload after each change. Adding copies an installed app into a new row unless its
 * package is already there. A group is stored as member rows in groupAppListDao plus one
 * appListDao row whose MAIN_ID equals their GROUP_ID, and removing a group deletes both. Each
 * change ends in changed, which broadcasts UpdateAppList and reloads the page's list.
 */
package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.AllAppAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.SelectedAppAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.model.ApplicationModel;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.DatabaseTask;
import fentefen.dasgetrswp.dasedgnvgtn.utils.SharePreferenceUtils;

/**
 * Chooses the Apps page's apps from the launchable installed ones, and makes app groups.
 */
public class AppListActivity extends ListEditorActivity {

    SharePreferenceUtils sharePreferenceUtils;
    List<AppListEntity> selected = new ArrayList<>();
    /**
     * Every launchable activity found, sorted by label. newGroup indexes its checkbox array by
     * position in this list.
     */
    List<ApplicationModel> installed = new ArrayList<>();
    SelectedAppAdapter selectedAdapter;
    AllAppAdapter allAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreferenceUtils = new SharePreferenceUtils(this, Constants.PREFERENCE_NAME);
        selectedAdapter = new SelectedAppAdapter(this, selected, this::remove);
        // Replaces the vertical LinearLayoutManager that ListEditorActivity set, giving four icons
        // per row; rvAll gets the same below.
        rvSelected.setLayoutManager(new GridLayoutManager(this, 4));
        rvSelected.setAdapter(selectedAdapter);
        allAdapter = new AllAppAdapter(this, installed, this::add);
        rvAll.setLayoutManager(new GridLayoutManager(this, 4));
        rvAll.setAdapter(allAdapter);

        // The label setting is read once and pushed to both adapters. setChecked runs before the
        // listener is attached, so restoring the saved state stores nothing.
        boolean showLabel = sharePreferenceUtils.getBoolean(Constants.SHOW_APP_LABLE, Constants.SHOW_APP_LABLE_DEFAULT);
        selectedAdapter.showLabel(showLabel);
        allAdapter.showLabel(showLabel);
        Switch swShowLabel = findViewById(R.id.swShowLabel);
        swShowLabel.setChecked(showLabel);
        swShowLabel.setOnCheckedChangeListener((button, on) -> {
            sharePreferenceUtils.putBoolean(Constants.SHOW_APP_LABLE, on);
            selectedAdapter.showLabel(on);
            allAdapter.showLabel(on);
        });
        Switch swOneColumn = findViewById(R.id.swOneColumn);
        swOneColumn.setChecked(sharePreferenceUtils.getBoolean(Constants.SHOW_APP_ONE_COLUMN, Constants.SHOW_APP_ONE_COLUMN_DEFAULT));
        swOneColumn.setOnCheckedChangeListener((button, on) -> {
            sharePreferenceUtils.putBoolean(Constants.SHOW_APP_ONE_COLUMN, on);
            intentFactory.UpdateEdgeScreen(this);
        });
        show(R.id.swShowLabel);
        show(R.id.swOneColumn);
        show(R.id.btnNewGroup);
        findViewById(R.id.btnNewGroup).setOnClickListener(v -> newGroup());
        loadInstalled();
        load();
    }

    private void loadInstalled() {
        PackageManager packageManager = getPackageManager();
        // ACTION_MAIN with CATEGORY_LAUNCHER matches launcher activities, so an app with two of
        // them yields two entries with the same package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            AppListEntity entity = new AppListEntity();
            entity.setAPP_NAME(info.loadLabel(packageManager).toString());
            entity.setPACKAGE_NAME(info.activityInfo.packageName);
            ApplicationModel model = new ApplicationModel();
            model.setAppListEntity(entity);
            model.setDrawable(info.loadIcon(packageManager));
            installed.add(model);
        }
        // Case-insensitive ordering by label, so "apple" sorts before "Bank" although plain
        // compareTo puts 'B' before 'a'.
        Collections.sort(installed, (a, b) -> a.getAppListEntity().getAPP_NAME().compareToIgnoreCase(b.getAppListEntity().getAPP_NAME()));
        allAdapter.notifyDataSetChanged();
    }

    private void add(AppListEntity app) {
        addOnce(app.getAPP_NAME(), () -> {
            // Duplicates are judged by package name against the rows getAllData(false) returns. On
            // a match the supplier returns false, and addOnce shows the "already on the page"
            // toast instead of calling changed.
            for (AppListEntity chosen : database.appListDao().getAllData(false)) {
                if (app.getPACKAGE_NAME().equals(chosen.getPACKAGE_NAME())) {
                    return false;
                }
            }
            // A fresh entity is built rather than inserting app itself, so only the name and
            // package are copied.
            AppListEntity entity = new AppListEntity();
            entity.setAPP_NAME(app.getAPP_NAME());
            entity.setPACKAGE_NAME(app.getPACKAGE_NAME());
            database.appListDao().insert(entity);
            return true;
        }, this::changed);
    }

    /** Removes an app, or a group with the apps in it. */
    private void remove(AppListEntity entity) {
        new DatabaseTask(() -> {
            // A group's members are found by its MAIN_ID, the number saveGroup wrote as their
            // GROUP_ID. Plain apps skip this, and only their own row is deleted.
            if (entity.isGROUP_CHECK()) {
                for (GroupAppListEntity member : database.groupAppListDao().getAllData(entity.getMAIN_ID())) {
                    database.groupAppListDao().delete(member);
                }
            }
            database.appListDao().delete(entity);
        }, this::changed).execute();
    }

    private void newGroup() {
        // names and checked run parallel to installed by index, so checked[i] marks
        // installed.get(i). The dialog lists every installed app, whatever the search field holds.
        String[] names = new String[installed.size()];
        boolean[] checked = new boolean[installed.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = installed.get(i).getAppListEntity().getAPP_NAME();
        }
        EditText etGroupName = new EditText(this);
        etGroupName.setHint("Group name");
        new AlertDialog.Builder(this)
                .setTitle("New group")
                .setView(etGroupName)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    List<AppListEntity> apps = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            apps.add(installed.get(i).getAppListEntity());
                        }
                    }
                    saveGroup(etGroupName.getText().toString().trim(), apps);
                })
                .show();
    }

    private void saveGroup(String name, List<AppListEntity> apps) {
        if (name.isEmpty()) {
            toast("Give the group a name");
            return;
        }
        if (apps.isEmpty()) {
            toast("Choose at least one app");
            return;
        }
        // Group ids come from a counter in preferences: with 3 stored, this group gets 4. The 4 is
        // saved at once on the main thread, before the database task starts.
        int groupId = sharePreferenceUtils.getInt(Constants.GROUP_ID, Constants.GROUP_ID_DEFAULT) + 1;
        sharePreferenceUtils.putInt(Constants.GROUP_ID, groupId);
        new DatabaseTask(() -> {
            // Member rows are written before the group row, each tagged with groupId and copying
            // the chosen app's name and package.
            for (AppListEntity app : apps) {
                GroupAppListEntity member = new GroupAppListEntity();
                member.setGROUP_ID(groupId);
                member.setAPP_NAME(app.getAPP_NAME());
                member.setPACKAGE_NAME(app.getPACKAGE_NAME());
                database.groupAppListDao().insert(member);
            }
            // The group row gets no package name; GROUP_CHECK marks it so that remove also clears
            // its members.
            AppListEntity group = new AppListEntity();
            group.setGROUP_CHECK(true);
            group.setMAIN_ID(groupId);
            group.setAPP_NAME(name);
            database.appListDao().insert(group);
        }, this::changed).execute();
    }

    /**
     * The broadcast goes first so the panel page re-reads its list, then this screen's selected
     * list is refilled.
     */
    private void changed() {
        intentFactory.UpdateAppList(this);
        load();
    }

    private void load() {
        reload(selected, database.appListDao()::getAllData, selectedAdapter::notifyDataSetChanged);
    }

    @Override
    void onSearch() {
        allAdapter.filterList(searched(installed, model -> model.getAppListEntity().getAPP_NAME()));
    }
}
