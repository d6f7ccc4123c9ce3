/*
 * Shows selected quick-setting tiles, and each tile has a name, an icon and a remove button. The
 * icon is picked by Utils from the setting's name and loaded with Glide, so the name serves both
 * as the label and as the icon key. Remove taps hand the QuickSettingEntity to
 * OnQuickSettingsDeleteClick, and the list is left for the caller to change and refresh.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnQuickSettingsDeleteClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import java.util.List;

public class SelectedQuickSettingsAdapter extends RecyclerView.Adapter<SelectedQuickSettingsAdapter.AllQuickSettingsViewHolder> {

    Context context;
    /**
     * Held by reference from the caller, so its current contents decide the row count.
     */
    List<QuickSettingEntity> quickSettingEntities;
    OnQuickSettingsDeleteClick onQuickSettingsDeleteClick;

    public SelectedQuickSettingsAdapter(Context context, List<QuickSettingEntity> quickSettingEntities, OnQuickSettingsDeleteClick onQuickSettingsDeleteClick) {
        this.context = context;
        this.quickSettingEntities = quickSettingEntities;
        this.onQuickSettingsDeleteClick = onQuickSettingsDeleteClick;
    }

    @NonNull
    @Override
    public AllQuickSettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_quick_settings_delete_item, parent, false);
        return new AllQuickSettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllQuickSettingsViewHolder holder, int position) {
        QuickSettingEntity quickSettingEntity = quickSettingEntities.get(position);
        // Set visible on every bind, so a recycled row shows its remove button whatever the
        // layout's default is.
        holder.btnQsRemove.setVisibility(View.VISIBLE);
        holder.tvQsName.setText(quickSettingEntity.getQUICK_SETTING_NAME());

        // Utils maps the setting name to an icon, and Glide loads that icon into ivQSIcon.
        Glide.with(context
        ).load(
                Utils.getQuickSettingsIconFromName(quickSettingEntity.getQUICK_SETTING_NAME())).into(holder.ivQSIcon);

        // Rebuilt on each bind so a recycled row deletes the setting it currently shows.
        holder.btnQsRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuickSettingsDeleteClick.onDelete(quickSettingEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return quickSettingEntities.size();
    }

    /**
     * Looks up the tile's name, icon and remove views once per inflated layout.
     */
    public class AllQuickSettingsViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvQsName;
        AppCompatImageView ivQSIcon, btnQsRemove;

        public AllQuickSettingsViewHolder(@NonNull View itemView) {
            super(itemView);

            tvQsName = itemView.findViewById(R.id.tvQsName);
            ivQSIcon = itemView.findViewById(R.id.ivQSIcon);
            btnQsRemove = itemView.findViewById(R.id.btnQsRemove);
        }
    }
}
