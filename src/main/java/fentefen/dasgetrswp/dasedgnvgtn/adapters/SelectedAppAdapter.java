/*
 * Shows the apps a user has picked as a RecyclerView of icon, label and remove button. A tap on
 * remove passes the AppListEntity to OnAppDeleteClick. The adapter does not change its list, so
 * the owner edits the shared list and then calls updateData. showLabel switches every row's label
 * between visible and invisible, then rebinds all rows so the change shows at once. Group entries
 * get a fixed drawable, and other entries get the package icon through AppUtils and Glide.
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
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnAppDeleteClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.AppUtils;

import java.util.List;

public class SelectedAppAdapter extends RecyclerView.Adapter<SelectedAppAdapter.SelectedAppViewHolder> {

    Context context;
    /**
     * Held by reference from the caller, and its size is the row count.
     */
    List<AppListEntity> appListEntities;
    OnAppDeleteClick onAppDeleteClick;

    /**
     * Defaults to false, so labels start invisible until showLabel(true) is called.
     */
    boolean showLabel;

    public SelectedAppAdapter(Context context, List<AppListEntity> appListEntities, OnAppDeleteClick onAppDeleteClickAction) {
        this.context = context;
        this.appListEntities = appListEntities;
        this.onAppDeleteClick = onAppDeleteClickAction;
    }

    @NonNull
    @Override
    public SelectedAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_app_item_selected, parent, false);
        return new SelectedAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedAppViewHolder holder, int position) {
        AppListEntity appListEntity = appListEntities.get(position);
        holder.tvDesc.setText(appListEntity.getAPP_NAME());
        // Rebuilt on each bind so a recycled row deletes the entity it currently shows.
        holder.btnAppRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAppDeleteClick.onDelete(appListEntity);
            }
        });

        // INVISIBLE rather than GONE keeps the label's space, so a row takes the same room
        // whichever way the flag is set.
        if(showLabel) {
            holder.tvDesc.setVisibility(View.VISIBLE);
        }else{
            holder.tvDesc.setVisibility(View.INVISIBLE);
        }

        // Group entries use the fixed group drawable instead of a package icon.
        if(appListEntity.isGROUP_CHECK()) {
            holder.imgIcon.setImageResource(R.drawable.ic_group);
        }else {
            Glide.with(context).load(
                            AppUtils.getAppIconFromPkgName(context, appListEntity.getPACKAGE_NAME()))
                    .into(holder.imgIcon);
        }
    }

    @Override
    public int getItemCount() {
        return appListEntities.size();
    }

    /**
     * Rebinds every row after the caller has changed the list passed to the constructor, rather
     * than reporting which item changed.
     */
    public void updateData() {
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and then rebinds all rows, because onBindViewHolder reads the flag on each
     * bind.
     */
    public void showLabel(boolean FLAG) {
        showLabel = FLAG;
        notifyDataSetChanged();
    }

    public class SelectedAppViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgIcon, btnAppRemove;
        AppCompatTextView tvDesc;
        LinearLayout dragableView;

        public SelectedAppViewHolder(View view) {
            super(view);

            imgIcon = view.findViewById(R.id.imgIcon);
            btnAppRemove = view.findViewById(R.id.btnAppRemove);
            tvDesc = view.findViewById(R.id.tvDesc);
            dragableView = view.findViewById(R.id.dragableView);
        }
    }
}
