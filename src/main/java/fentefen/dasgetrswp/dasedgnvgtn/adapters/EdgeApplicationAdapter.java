/*
 * Displays ApplicationModel entries in layout_item_application rows with the app name and icon,
 * and forwards taps with the AppListEntity to OnAppSelectClick. Unlike AllAppAdapter, it looks up
 * each non-group icon from the package name during binding through AppUtils. It has no filter or
 * label toggle, so the list given to the constructor is used for the adapter's whole life.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnAppSelectClick;
import fentefen.dasgetrswp.dasedgnvgtn.model.ApplicationModel;
import fentefen.dasgetrswp.dasedgnvgtn.utils.AppUtils;

import java.util.List;

public class EdgeApplicationAdapter extends RecyclerView.Adapter<EdgeApplicationAdapter.EdgeApplicationViewHolder> {

    Context context;
    /**
     * Set only in the constructor; the item count and binding both read it.
     */
    List<ApplicationModel> applicationModelList;
    OnAppSelectClick onAppSelectClick;

    public EdgeApplicationAdapter(Context context, List<ApplicationModel> applicationModelList, OnAppSelectClick onAppSelectClick) {
        this.context = context;
        this.applicationModelList = applicationModelList;
        this.onAppSelectClick = onAppSelectClick;
    }

    @NonNull
    @Override
    public EdgeApplicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_application, parent, false);
        return new EdgeApplicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EdgeApplicationViewHolder holder, int position) {

        ApplicationModel applicationModel = applicationModelList.get(position);
        // Label visibility is never changed here, so it keeps whatever the layout declares.
        holder.tvDesc.setText(applicationModel.getAppListEntity().getAPP_NAME());
        holder.dragableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAppSelectClick.onClick(applicationModel.getAppListEntity());
            }
        });
        // Group entries use the fixed group drawable. Other entries fetch the icon by package name
        // on every bind rather than using a drawable stored on the model.
        if (applicationModel.getAppListEntity().isGROUP_CHECK())
            holder.imgIcon.setImageResource(R.drawable.ic_group);
        else
            Glide.with(context).load(AppUtils.getAppIconFromPkgName(context, applicationModel.getAppListEntity().getPACKAGE_NAME())).into(holder.imgIcon);
    }

    @Override
    public int getItemCount() {
        // Fixed by the constructor's list, since no method replaces it.
        return applicationModelList.size();
    }

    public class EdgeApplicationViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgIcon;
        AppCompatTextView tvDesc;
        LinearLayout dragableView;

        public EdgeApplicationViewHolder(View itemView) {
            super(itemView);

            // These ids must exist in layout_item_application. Otherwise findViewById returns
            // null, and the first bind throws when it touches that view.
            imgIcon = itemView.findViewById(R.id.imgIcon);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            dragableView = itemView.findViewById(R.id.dragableView);
        }
    }

}
