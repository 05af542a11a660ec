/*
 * Chat banner holder that inflates layout_chat_item1 without a parent, so the root's layout params
 * are not applied. It reports view type 6526 and binds content only through the parent class.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutHolder extends ChatBannerHolder {
    public LayoutHolder(Context item) {
        super(item);
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_chat_item1, null);
    }

    @Override
    public void bindContent(View view) {
        super.bindContent(view);
    }

    @Override
    public int getItemViewType() {
        return 6526;
    }
}
