/*
 * Binds a list of ApplicationModel items into RecyclerView rows that show an app's name and icon,
 * and reports taps through OnAppSelectClick. RecyclerView calls onCreateViewHolder to inflate
 * layout_app_item for each holder it needs, then onBindViewHolder to fill that holder for a
 * position. filterList swaps the backing list and showLabel toggles name visibility; each is
 * followed by a full redraw. Group entries get a fixed group icon instead of the model's drawable.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnAppSelectClick;
import fentefen.dasgetrswp.dasedgnvgtn.model.ApplicationModel;

import java.util.List;

public class AllAppAdapter extends RecyclerView.Adapter<AllAppAdapter.AllAppViewHolder> {

    Context context;
    List<ApplicationModel> applicationModelList;
    OnAppSelectClick onAppSelectClick;
    /**
     * Defaults to false, so names stay INVISIBLE until showLabel(true) is called.
     */
    boolean showLabel;

    public AllAppAdapter(Context context, List<ApplicationModel> applicationModelList, OnAppSelectClick onAppSelectClick) {
        this.context = context;
        this.applicationModelList = applicationModelList;
        this.onAppSelectClick = onAppSelectClick;
    }

    @NonNull
    @Override
    public AllAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_item, parent, false);
        return new AllAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllAppViewHolder holder, int position) {

        ApplicationModel applicationModel = applicationModelList.get(position);
        holder.tvDesc.setText(applicationModel.getAppListEntity().getAPP_NAME());
        // The listener is set again on every bind, so a recycled holder reports the entity of the
        // position it was last bound to.
        holder.dragableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAppSelectClick.onClick(applicationModel.getAppListEntity());
            }
        });
        // INVISIBLE rather than GONE keeps the label's space in the layout, so hiding names does
        // not shift the icon.
        if (showLabel)
            holder.tvDesc.setVisibility(View.VISIBLE);
        else
            holder.tvDesc.setVisibility(View.INVISIBLE);

        // Each branch sets an image, so a recycled holder does not keep the previous row's icon;
        // group entries never go through Glide.
        if (applicationModel.getAppListEntity().isGROUP_CHECK())
            holder.imgIcon.setImageResource(R.drawable.ic_group);
        else
            Glide.with(context).load(applicationModel.getDrawable()).into(holder.imgIcon);
    }

    @Override
    public int getItemCount() {
        return applicationModelList.size();
    }

    /**
     * Keeps the caller's list reference, not a copy. notifyDataSetChanged then rebinds every
     * visible row, because no per-item changes are computed.
     */
    public void filterList(List<ApplicationModel> filterdNames) {
        this.applicationModelList = filterdNames;
        notifyDataSetChanged();
    }

    /**
     * The flag applies to all rows at once, so a full notifyDataSetChanged is used instead of
     * per-item notifications.
     */
    public void showLabel(boolean showLabel) {
        this.showLabel = showLabel;
        notifyDataSetChanged();
    }

    public class AllAppViewHolder extends RecyclerView.ViewHolder {

        ImageView imgIcon;
        AppCompatTextView tvDesc;
        LinearLayout dragableView;

        public AllAppViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            dragableView = itemView.findViewById(R.id.dragableView);
        }
    }

}
