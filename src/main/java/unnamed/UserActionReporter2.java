/*
 * Builds user-action reports and commits them through OnlineLogBuilders with log type 3. A widget
 * report carries the widget name plus one entity built with id 9 and an empty string. A page
 * report attaches no entity, sets page 24 when shown and 25 otherwise, and takes status "on" or
 * "off" from isEnter.
 */
package unnamed;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class UserActionReporter2 {
    public static void reportWidgetAction(String name) {
        OnlineEntity entity = new OnlineLogBuilders.OnlineEntityBuilder().setId(9, "").build();

        OnlineUserActionReport act = new OnlineUserActionReport();
        act.widgetName = name;

        new OnlineLogBuilders.OnlineLogBuilder(3).setUserActionReport(act).addEntity(entity).commit();
    }

    public static void reportPageAction(boolean isShow, boolean isEnter) {
        OnlineUserActionReport act = new OnlineUserActionReport();
        act.page = isShow ? 24 : 25;
        act.status = isEnter ? "on" : "off";
        new OnlineLogBuilders.OnlineLogBuilder(3).setUserActionReport(act).commit();
    }
}
