/*
 * Holds a row with a text and an icon. bind copies a StringIntPair into it, using its name as the
 * text and its code as the drawable resource id for the icon.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class IconTextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public IconTextViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.sms_invite_txt);
        this.iconView = (ImageView) view.findViewById(R.id.sms_invite_icon);
    }

    public void bind(StringIntPair stringIntPair) {
        this.titleView.setText(stringIntPair.name);
        this.iconView.setImageResource(stringIntPair.code);
    }
}
