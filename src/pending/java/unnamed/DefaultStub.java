/*
 * Immersive ad view holder whose bindData ignores its argument and binds nothing.
 */
package unnamed;

import android.content.Context;

public class DefaultStub extends ImmersiveAdViewHolder {
    public DefaultStub(Context context) {
        super(context);
    }

    @Override
    public void bindData(Object o) {

    }

}
