/*
 * Lists the application entries of a group in a RecyclerView, and each row shows the app's name
 * and icon. Entries flagged as groups get a fixed group drawable. Other entries get the icon that
 * AppUtils returns for the package name, which Glide loads. A tap on the row hands the wrapped
 * AppListEntity, not the ApplicationModel, to the OnAppSelectClick callback.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnAppSelectClick;
import fentefen.dasgetrswp.dasedgnvgtn.model.ApplicationModel;
import fentefen.dasgetrswp.dasedgnvgtn.utils.AppUtils;

import java.util.List;

public class GroupApplicationAdapter extends RecyclerView.Adapter<GroupApplicationAdapter.EdgeApplicationViewHolder> {

    Context context;
    /**
     * Kept by reference, and the adapter never changes it, so the owner must edit it and then
     * notify the adapter.
     */
    List<ApplicationModel> applicationModelList;
    OnAppSelectClick onAppSelectClick;

    public GroupApplicationAdapter(Context context, List<ApplicationModel> applicationModelList, OnAppSelectClick onAppSelectClick) {
        this.context = context;
        this.applicationModelList = applicationModelList;
        this.onAppSelectClick = onAppSelectClick;
    }

    @Override
    public EdgeApplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_application_group, parent, false);
        return new EdgeApplicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EdgeApplicationViewHolder holder, int position) {
        ApplicationModel applicationModel = applicationModelList.get(position);
        // All row data comes from the AppListEntity wrapped inside the model.
        holder.tvDesc.setText(applicationModel.getAppListEntity().getAPP_NAME());
        // The whole row is the tap target. The listener is rebuilt on each bind so a recycled view
        // reports the entry it shows now.
        holder.dragableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAppSelectClick.onClick(applicationModel.getAppListEntity());
            }
        });
        // Group entries skip the package icon lookup and use the fixed group drawable instead.
        if(applicationModel.getAppListEntity().isGROUP_CHECK()) {
            holder.imgIcon.setImageResource(R.drawable.ic_group);
        }else{
            // AppUtils resolves the icon from the package name, and Glide loads that result into
            // the row's image view.
            Glide.with(context).load(AppUtils.getAppIconFromPkgName(context, applicationModel.getAppListEntity().getPACKAGE_NAME())).into(holder.imgIcon);
        }
    }

    @Override
    public int getItemCount() {
        return applicationModelList.size();
    }

    public class EdgeApplicationViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgIcon;
        AppCompatTextView tvDesc;
        LinearLayout dragableView;

        public EdgeApplicationViewHolder(View view) {
            super(view);

            imgIcon = view.findViewById(R.id.imgIcon);
            tvDesc = view.findViewById(R.id.tvDesc);
            dragableView = view.findViewById(R.id.dragableView);
        }
    }

}
