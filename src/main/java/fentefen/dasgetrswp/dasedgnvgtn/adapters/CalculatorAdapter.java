/*
 * Builds a calculator keypad from the Calculator string array, one square cell per label. Taps
 * send the label text to OnCalculatorButtonClick. The key list is loaded once in the constructor,
 * and the adapter offers no way to change it.
 */
package fentefen.dasgetrswp.dasedgnvgtn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.interfaces.OnCalculatorButtonClick;
import fentefen.dasgetrswp.dasedgnvgtn.views.SquareLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAdapter.CalculatorViewHolder> {

    Context context;
    /**
     * Initialised at declaration so the constructor can addAll into it; unlike a bare
     * Arrays.asList view, this list is resizable.
     */
    List<String> stringList = new ArrayList<>();
    OnCalculatorButtonClick onCalculatorButtonClick;

    public CalculatorAdapter(Context context, OnCalculatorButtonClick onCalculatorButtonClick) {
        this.context = context;
        // Keys appear in the order of the string array, so grid position follows array order.
        stringList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.Calculator)));
        this.onCalculatorButtonClick = onCalculatorButtonClick;
    }

    @NonNull
    @Override
    public CalculatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_calculator_item, parent, false);
        return new CalculatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalculatorViewHolder holder, int position) {

        holder.tvKey.setText(stringList.get(position));
        holder.slRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the key's label string; the listener decides what each label means, for
                // example a digit or an operator.
                onCalculatorButtonClick.onButtonClick(stringList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Equals the number of entries in the Calculator array.
        return stringList.size();
    }

    public class CalculatorViewHolder extends RecyclerView.ViewHolder {

        TextView tvKey;
        SquareLayout slRoot;

        public CalculatorViewHolder(View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tvKey);
            slRoot = itemView.findViewById(R.id.slRoot);

        }
    }

}
