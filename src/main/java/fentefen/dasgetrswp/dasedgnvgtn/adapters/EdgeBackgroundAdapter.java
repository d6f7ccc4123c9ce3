/*
 * Binds edge screen records into cards that show a background and a name, and lets the user tick
 * one card. The background source depends on the stored type: a bundled drawable, a solid color,
 * or an image loaded through Glide. A tap stores the card's name and index, then calls
 * notifyDataSetChanged. Every visible row is then rebound, and each row decides again whether to
 * show the tick by comparing its name with the stored one. getPosition hands the resulting index
 * back to the caller.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;

import java.util.List;

public class EdgeBackgroundAdapter extends RecyclerView.Adapter<EdgeBackgroundAdapter.EdgeBackgroundViewHolder> {

    Context context;
    List<EdgeScreenEntity> edgeScreenEntityList;
    /**
     * The pick is kept by name, so every item whose name equals this one shows the tick, and its
     * bind records its index in edgeScreenNo. Before any tap, that name is "Contacts".
     */
    String edgeScreenName = "Contacts";
    int edgeScreenNo = 0;


    public EdgeBackgroundAdapter(Context context, List<EdgeScreenEntity> edgeScreenEntityList) {
        this.context = context;
        this.edgeScreenEntityList = edgeScreenEntityList;
    }

    @NonNull
    @Override
    public EdgeBackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_infinite_pager, parent, false);
        return new EdgeBackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EdgeBackgroundViewHolder holder, int position) {

        EdgeScreenEntity  edgeScreenEntity = edgeScreenEntityList.get(position);

        // The stored type is compared with enum ordinals. Any value other than the DEFAULT or
        // COLOR ordinal falls through to the image branch, including values no enum constant has.
        if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.DEFAULT.ordinal()){
            holder.ivBg.setImageResource(R.drawable.edge_bg);
        }else if (edgeScreenEntity.getEDGE_SCREEN_BG_TYPE() == EdgeBackgroundType.COLOR.ordinal()){
            // The stored color int is used directly as an ARGB value, so it fills the whole image
            // view.
            holder.ivBg.setImageDrawable(new ColorDrawable(edgeScreenEntity.getEDGE_SCREEN_BG_COLOR()));
        }else{
            Glide.with(context).load(edgeScreenEntity.getEDGE_SCREEN_BG_IMAGE()).into(holder.ivBg);
        }

        holder.tvEdgeName.setText(edgeScreenEntity.getEDGE_SCREEN_NAME());


        // The match uses exact String equals, so it is case-sensitive. Whenever the ticked row
        // binds, it overwrites edgeScreenNo with its current position, so the index follows the
        // row if the list order changes.
        if (edgeScreenEntity.getEDGE_SCREEN_NAME().equals(edgeScreenName)){
            holder.cbEdgeScreen.setVisibility(View.VISIBLE);
            edgeScreenNo = position;
        }else {
            holder.cbEdgeScreen.setVisibility(View.GONE);
        }

        // The listener is attached again on every bind and captures this bind's position. Because
        // each tap rebinds all rows, the captured indices stay current.
        holder.cvBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edgeScreenName = edgeScreenEntity.getEDGE_SCREEN_NAME();
                edgeScreenNo = position;
                // A full rebind is needed because no reference to the previously ticked row is
                // kept. Only rebinding every row lets the old tick hide and the new one show.
                notifyDataSetChanged();
            }
        });





    }

    /**
     * Index of the ticked item: the last tapped one, or the "Contacts" row before any tap.
     */
    public int getPosition(){
        return edgeScreenNo;
    }

    @Override
    public int getItemCount() {
        return edgeScreenEntityList.size();
    }

    /**
     * Resolves the four child views once per inflated card, so binding only sets their content;
     * cbEdgeScreen is an ImageView used as the tick mark.
     */
    public class EdgeBackgroundViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBg, cbEdgeScreen;
        TextView tvEdgeName;
        CardView cvBG;

        public EdgeBackgroundViewHolder(@NonNull View itemView) {
            super(itemView);

            tvEdgeName = itemView.findViewById(R.id.tvEdgeName);
            ivBg = itemView.findViewById(R.id.ivBg);
            cbEdgeScreen = itemView.findViewById(R.id.cbEdgeScreen);
            cvBG = itemView.findViewById(R.id.cvBG);
        }
    }
}
