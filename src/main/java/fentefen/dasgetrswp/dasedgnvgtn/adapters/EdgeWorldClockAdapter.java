/*
 * Shows one card per saved world clock in a RecyclerView, with the country name, a live clock in
 * that zone, a card colour and a remove button. Each bind sets the TextClock's zone and attaches a
 * TextWatcher, so every change of the clock's text recomputes that zone's current offset from UTC
 * and writes it as hours, minutes and "ahead" or "behind". The holder keeps that watcher so a
 * later bind of the same holder can detach it before adding its own. Remove taps go to the
 * OnWorldClockClick callback with the entity bound at that time, and the adapter never edits the
 * list itself.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnWorldClockClick;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class EdgeWorldClockAdapter extends RecyclerView.Adapter<EdgeWorldClockAdapter.EdgeWorldClockViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to this list decide what
     * getItemCount and binding see.
     */
    List<WorldClockEntity> worldClockEntityList;
    OnWorldClockClick onWorldClockClick;

    public EdgeWorldClockAdapter(Context context, List<WorldClockEntity> worldClockEntityList, OnWorldClockClick onWorldClockClick) {
        this.context = context;
        this.worldClockEntityList = worldClockEntityList;
        this.onWorldClockClick = onWorldClockClick;
    }

    @Override
    public EdgeWorldClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_world_clock_selected_item, parent, false);
        return new EdgeWorldClockViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EdgeWorldClockViewHolder holder, int position) {
        WorldClockEntity worldClockEntity = worldClockEntityList.get(position);
        holder.tvCountry.setText(worldClockEntity.getCOUNTRY_NAME());

        // The watcher below reads the zone back from this clock, so it must be set here for the
        // offset text to match this entity.
        holder.tvClock.setTimeZone(worldClockEntity.getCOUNTRY_TIMEZONE());

        // A rebound holder drops the watcher of its earlier bind first.
        holder.tvClock.removeTextChangedListener(holder.offsetWatcher);
        // A fresh watcher per bind captures this holder, and it is stored so the next bind can
        // remove it.
        holder.offsetWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The zone ID is read back from the clock on each change, and the offset is taken
                // for the current instant, so it follows daylight-saving shifts while the clock
                // runs.
                TimeZone timeZone = TimeZone.getTimeZone(holder.tvClock.getTimeZone());
                Calendar calendar = GregorianCalendar.getInstance(timeZone);
                // getOffset gives the whole offset from UTC in milliseconds for that instant, with
                // daylight saving included.
                int offsetInMillis = timeZone.getOffset(calendar.getTimeInMillis());

                String beforOrAfter;
                // A zero offset also gets the word "ahead".
                if(offsetInMillis >= 0) {
                    beforOrAfter = "ahead";
                }else{
                    beforOrAfter = "behind";
                }

                // Integer division truncates toward zero, so each part takes its own abs. For
                // example, -12600000 ms gives -3 hours and -210 % 60 = -30 minutes, shown as "3
                // hours 30 minutes behind".
                String offset = Math.abs(offsetInMillis / 3600000) + " hours " + Math.abs((offsetInMillis / 60000) % 60) + " minutes " + beforOrAfter;

                // With an offset of 19800000 ms this shows "5 hours 30 minutes ahead": 19800000 /
                // 3600000 truncates to 5, and 19800000 / 60000 is 330, with 330 % 60 = 30.
                holder.tvGmtOffset.setText(offset);
            }
        };
        holder.tvClock.addTextChangedListener(holder.offsetWatcher);

        // The entity stores a colour int that is applied directly as the card background.
        holder.cvRoot.setCardBackgroundColor(worldClockEntity.getCOUNTRY_COLOR());

        // Replaced on every bind, so a recycled card reports only the entity it currently shows.
        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap. Removing the entity from the list and notifying the
                // adapter are up to the callback's owner.
                onWorldClockClick.onClick(worldClockEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return worldClockEntityList.size();
    }

    /**
     * Looks up the card's child views once per inflated layout so binds can reuse them.
     */
    public class EdgeWorldClockViewHolder extends RecyclerView.ViewHolder {

        TextView tvCountry, tvGmtOffset;
        TextClock tvClock;
        FrameLayout btnRemove;
        CardView cvRoot;
        /**
         * The watcher added by the latest bind. It stays null until the first bind.
         */
        TextWatcher offsetWatcher;

        public EdgeWorldClockViewHolder(View view) {
            super(view);

            tvCountry = view.findViewById(R.id.tvCountry);
            tvGmtOffset = view.findViewById(R.id.tvGmtOffset);
            tvClock = view.findViewById(R.id.tvClock);
            btnRemove = view.findViewById(R.id.btnRemove);
            cvRoot = view.findViewById(R.id.cvRoot);
        }
    }
}
