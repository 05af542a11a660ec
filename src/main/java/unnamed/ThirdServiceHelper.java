/*
 * Static entry point that receives a list of ThirdServiceBean objects; its body is empty.
 */
package unnamed;

import com.wellatro.news.util.fetchnews.ThirdServiceBean;

import java.util.ArrayList;

public class ThirdServiceHelper {

    public static void handleThirdServices(ArrayList<ThirdServiceBean> thirdServiceBeans) {
    }
}
