/*
 * Binds a list of doubles to price chips, styling the chip at selectedPosition with the selected
 * background and text colours and every other chip with the unselected ones. Taps only forward the
 * position and value to the listener. The highlight moves only when setSelectedPosition is called,
 * because it stores the index and rebinds every row through notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class DoubleChipAdapter extends BaseViewHolderAdapter<Double, PriceViewHolder> {
    public OnValueSelectedListener listener;
    /**
     * A position from the item list is never negative, so -1 leaves no chip highlighted until
     * setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public interface OnValueSelectedListener {
        void onValueSelected(int position, double value);
    }

    public DoubleChipAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(PriceViewHolder holder, int position) {
        final double item = items.get(position);
        holder.setPrice(item);
        // Both branches set the same three properties, so each bind fully overwrites whatever
        // styling an earlier bind left on this holder.
        if (position == selectedPosition) {
            holder.priceContainer.setBackgroundResource(2131232935);
            holder.subPriceText.setTextColor(context.getResources().getColor(2131100932));
            holder.priceText.setTextColor(context.getResources().getColor(2131100932));
        } else {
            holder.priceContainer.setBackgroundResource(2131232936);
            holder.subPriceText.setTextColor(context.getResources().getColor(2131101211));
            holder.priceText.setTextColor(context.getResources().getColor(2131101211));
        }
        // The listener field is read when the click happens, so setListener takes effect even for
        // rows bound earlier.
        holder.priceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onValueSelected(position, item);
                }
            }
        });
    }

    @Override
    public PriceViewHolder createViewHolder(View itemView, int viewType) {
        return new PriceViewHolder(itemView);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }
}
