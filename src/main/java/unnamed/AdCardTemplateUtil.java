/*
 * Reports whether an advertisement card uses template 112 or 114; a null card counts as not
 * matching.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;

public class AdCardTemplateUtil {
    public static boolean isTargetTemplate(AdvertisementCard adCard) {
        if (null == adCard) {
            return false;
        }
        int template = adCard.getTemplate();
        if (template == 112 || template == 114) {
            return true;
        } else {
            return false;
        }
    }

}
