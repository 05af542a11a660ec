package unnamed;

import android.content.Context;

public class AppContextHolder2 {
    public static Context appContext;

    public static class DefaultsHolder {
        public String defaultA;
        public String defaultB;
        public String defaultC;

        public DefaultsHolder() {
            defaultA = "";
            defaultB = "";
            defaultC = "";
        }
    }

    /**
     * appContext stays null until init runs. init copies the common module's application
     * context.
     */
    public static void init() {
        appContext = CommonModule.getInstance().getApplicationContext();
    }
}
