/*
 * Displays saved WorldClockEntity items as rows with a country name and a time-zone label, and
 * forwards the tapped entity to OnWorldClockClick. RecyclerView inflates
 * layout_world_clock_main_item per holder and binds each position from worldClockEntityList.
 * filterList swaps that list and redraws everything, so getItemCount and binding always read the
 * latest list.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnWorldClockClick;

import java.util.List;

public class AllWorldClockAdapter extends RecyclerView.Adapter<AllWorldClockAdapter.AllWorldClockViewHolder> {

    Context context;
    List<WorldClockEntity> worldClockEntityList;
    OnWorldClockClick onWorldClockClick;

    public AllWorldClockAdapter(Context context, List<WorldClockEntity> worldClockEntityList, OnWorldClockClick onWorldClockClick) {
        this.context = context;
        this.worldClockEntityList = worldClockEntityList;
        this.onWorldClockClick = onWorldClockClick;
    }

    @NonNull
    @Override
    public AllWorldClockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        return new AllWorldClockViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_world_clock_main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllWorldClockViewHolder holder, int position) {

        WorldClockEntity worldClockEntity = worldClockEntityList.get(position);
        // COUNTRY_TIMEZONE is shown as stored text; no conversion or current time is computed
        // here.
        holder.tvTimeZone.setText(worldClockEntity.getCOUNTRY_TIMEZONE());
        holder.tvCountryName.setText(worldClockEntity.getCOUNTRY_NAME());

        // The click handler captures this bind's entity, so a recycled holder reports the item it
        // currently shows.
        holder.llWorldClockRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWorldClockClick.onClick(worldClockEntity);
            }
        });

    }

    /**
     * The parameter shares the field's name, so this. is needed to assign the field rather than
     * the parameter.
     */
    public void filterList(List<WorldClockEntity> worldClockEntityList) {
        this.worldClockEntityList = worldClockEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Follows the list most recently given to the constructor or to filterList.
        return worldClockEntityList.size();
    }

    public class AllWorldClockViewHolder extends RecyclerView.ViewHolder {

        TextView tvCountryName, tvTimeZone;
        LinearLayout llWorldClockRoot;

        public AllWorldClockViewHolder(View itemView) {
            super(itemView);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            tvTimeZone = itemView.findViewById(R.id.tvTimeZone);
            llWorldClockRoot = itemView.findViewById(R.id.llWorldClockRoot);

        }
    }

}
