/*
 * Builder that collects extras for PaikeSlideViewActivity and starts it for a result. Setters
 * write into one Bundle and return this for chaining; launch then nests that Bundle under
 * "extra_info" in the intent, so setters must run before launch.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.content.paikePreview.PaikeSlideViewActivity;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;

import java.util.ArrayList;

public class PaikeSlideLauncher {
    private final Context context;
    private final Intent intent;
    private final Bundle extras;

    public PaikeSlideLauncher(Context context) {
        this.context = context;
        this.intent = new Intent(context, PaikeSlideViewActivity.class);
        this.extras = new Bundle();
    }

    public void launch() {
        // A context that is not an Activity cannot start an activity for a result, so launch does
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            this.intent.putExtra("extra_info", extras);
            ((Activity) context).startActivityForResult(this.intent, 33059);
        } catch (Exception exception) {
            LogUtils.printStackTrace(exception);
        }
    }

    /**
     * 设置图文滚图集图片
     */
    public PaikeSlideLauncher setDataList(@NonNull ArrayList<PaikePreViewData> imageList, int startIndex) {
        // Clamps the start index into the list: size 5 with index 7 gives 4, index -2 gives 0, and
        // an empty list gives -1 and then 0.
        int size = imageList.size();
        if (startIndex >= size) {
            startIndex = size - 1;
        }
        startIndex = startIndex < 0 ? 0 : startIndex;
        extras.putInt("startIndex", startIndex);
        extras.putParcelableArrayList("data_list", imageList);
        return this;
    }

    /**
     * 是否显示删除按钮
     */
    public PaikeSlideLauncher setShowDelete(boolean show) {
        extras.putBoolean("show_delete", show);
        return this;
    }
}
