/*
 * Keeps an on/off switch for image enhancement that is stored in shared preferences and read once
 * when the class loads. While the switch is on, image URLs get an enhance=1 query parameter.
 */
package unnamed;

import com.wellatro.news.util.SPUtils;

/**
 * 图片增强设置
 */
public class ImageEnhanceSettings {
    public static boolean enabled = (boolean) SPUtils.get("image_enhance", false);

    public static void setEnabled(boolean enable){
        if (enable == enabled){
            return;
        }
        SPUtils.put("image_enhance", enable);
        enabled = enable;
    }

    public static boolean isEnabled(){
        return enabled;
    }

    public static String appendEnhanceParam(String originUrl){
        if(!isEnabled()){
            return originUrl;
        }
        // Joins with '&' when the URL already has a '?', e.g. a.jpg?w=1 becomes
        // a.jpg?w=1&enhance=1.
        return originUrl.lastIndexOf('?') != -1 ? (originUrl + "&enhance=1") : (originUrl + "?enhance=1");
    }
}
