/*
 * Shows a non-cancelable overlay window as soon as it is built. setGroupId then reads that group's
 * saved apps on a background task, wraps each as an ApplicationModel with its icon, and hands the
 * list to a new adapter on the main thread. Tapping an app closes the sliding panel, launches the
 * app or shows a toast if it can't, and dismisses the dialog. groupAppListEntityList is the shared
 * state: the task fills it and the adapter displays it.
 */
package fentefen.dasgetrswp.dasedgnvgtn.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.GroupApplicationAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnAppSelectClick;
import fentefen.dasgetrswp.dasedgnvgtn.model.ApplicationModel;
import fentefen.dasgetrswp.dasedgnvgtn.utils.AppUtils;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay dialog that shows itself and, once setGroupId names the group, loads that group's apps
 * into a three-column grid.
 */
public class GroupAppDialog extends Dialog {
    RecyclerView rvSelectedAppList;
    TextView tvGroupName;
    ImageView ivCancel;
    Context context;
    /**
     * Cleared at the start of each load, so a later setGroupId replaces the grid's contents rather
     * than adding to them.
     */
    List<ApplicationModel> groupAppListEntityList = new ArrayList<>();
    GroupApplicationAdapter groupAdapter;
    /**
     * The group whose apps are shown; setGroupId starts loading them.
     */
    int groupId;
    public GroupAppDialog(Context context) {
        super(context);
        setupWindow(context);
    }

    public GroupAppDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupWindow(context);
    }

    protected GroupAppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupWindow(context);
    }

    /**
     * The views are found right after setContentView, so setGroupName works as soon as a
     * constructor returns.
     */
    private void setupWindow(Context context) {
        this.context=context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_group_dialog);
        rvSelectedAppList=findViewById(R.id.rvSelectedAppList);
        tvGroupName=findViewById(R.id.tvGroupName);
        ivCancel=findViewById(R.id.ivCancel);
        // With cancel disabled, back and outside taps do nothing; only ivCancel or an app tap
        // closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window=getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params=new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // Overrides the WRAP_CONTENT width set above with the screen width divided by 1.2, so
        // 1080px gives 900px.
        params.width= (int) (Resources.getSystem().getDisplayMetrics().widthPixels/1.2);
        params.dimAmount=0.7f;
        params.flags= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        // Picks the overlay window type by platform level, as AddBrowserUrlDialog does. Both types
        // need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        show();
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    /**
     * The id is stored before the task starts because doInBackground reads the field. Each call
     * starts another load.
     */
    public void setGroupId(int groupId){
        this.groupId=groupId;
        new getGroupAppList().execute();
    }

    public void setGroupName(String GroupName){
        if(tvGroupName!=null){
            tvGroupName.setText(GroupName);
        }
    }

    /**
     * Each finished load builds a fresh adapter and grid layout manager instead of notifying an
     * existing adapter.
     */
    private void groupAdapterSetup() {
        groupAdapter=new GroupApplicationAdapter(context,groupAppListEntityList, new OnAppSelectClick() {
            @Override
            public void onClick(AppListEntity appListEntity) {
                new IntentFactory().slidingClose(context);
                // getLaunchIntentForPackage gives null when the package is absent or has no
                // launcher activity, which leads to the toast.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appListEntity.getPACKAGE_NAME());
                if (launchIntent != null) {
                    context.startActivity(launchIntent);//null pointer check in case package name was not found
                } else {
                    Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
                }
                // Dismisses whether or not the launch worked.
                GroupAppDialog.this.dismiss();
            }
        });
        rvSelectedAppList.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        rvSelectedAppList.setAdapter(groupAdapter);
    }
private class getGroupAppList extends AsyncTask<Void,Void,Void>{

    @Override
    protected Void doInBackground(Void... voids) {
        groupAppListEntityList.clear();
        List<GroupAppListEntity> groupAppListEntity = DatabaseClient.getInstance(context).getAppDatabase().groupAppListDao()
                .getAllData(groupId);
        for (GroupAppListEntity listEntity:groupAppListEntity) {
            AppListEntity appListEntity=new AppListEntity();
            appListEntity.setAPP_NAME(listEntity.getAPP_NAME());
            appListEntity.setPACKAGE_NAME(listEntity.getPACKAGE_NAME());
            ApplicationModel model=new ApplicationModel();
            model.setAppListEntity(appListEntity);
            // Icons are loaded here on the worker thread, one lookup per package.
            model.setDrawable( AppUtils.getAppIconFromPkgName(context,appListEntity.getPACKAGE_NAME()));
            groupAppListEntityList.add(model);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // Runs on the main thread, where the RecyclerView may be touched, and only after the list
        // is fully built.
        groupAdapterSetup();
    }
}
}
