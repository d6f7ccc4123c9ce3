/*
 * Shows a fixed set of quick-settings tiles read from the Quick_Settings_name string array. Each
 * tile shows its name and an icon chosen by that name through Utils, and reports taps with the
 * name to OnQuickSettingsClick. The list is built once in the constructor and never replaced;
 * there is no filter or update method.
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
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnQuickSettingsClick;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class AllQuickSettingsAdapter extends RecyclerView.Adapter<AllQuickSettingsAdapter.AllQuickSettingsViewHolder> {

    Context context;
    List<String> qsName;
    OnQuickSettingsClick onQuickSettingsClick;

    public AllQuickSettingsAdapter(Context context, OnQuickSettingsClick onQuickSettingsClick) {
        this.context = context;
        this.onQuickSettingsClick = onQuickSettingsClick;
        // Arrays.asList returns a fixed-size list backed by the resource array, so add or remove
        // would throw UnsupportedOperationException; the adapter only reads it.
        qsName = Arrays.asList(context.getResources().getStringArray(R.array.Quick_Settings_name));
    }

    @NonNull
    @Override
    public AllQuickSettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_quick_settings_main_item, parent, false);
        return new AllQuickSettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllQuickSettingsViewHolder holder, int position) {

        holder.tvQsName.setText(qsName.get(position));
        // The display name is the only key given to Utils.getQuickSettingsIconFromName. Renaming
        // an entry in the string array therefore also affects which icon is loaded.
        Glide.with(context).load(Utils.getQuickSettingsIconFromName(qsName.get(position))).into(holder.ivQSIcon);
        holder.llQSRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tile's name string rather than an index, so listeners tell tiles
                // apart by their array text.
                onQuickSettingsClick.OnClick(qsName.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equals the length of the Quick_Settings_name array and stays constant for the adapter's
        // lifetime.
        return qsName.size();
    }

    public class AllQuickSettingsViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView ivQSIcon;
        AppCompatTextView tvQsName;
        LinearLayout llQSRoot;

        public AllQuickSettingsViewHolder(View itemView) {
            super(itemView);
            tvQsName = itemView.findViewById(R.id.tvQsName);
            ivQSIcon = itemView.findViewById(R.id.ivQSIcon);
            llQSRoot = itemView.findViewById(R.id.llQSRoot);

        }
    }

}
