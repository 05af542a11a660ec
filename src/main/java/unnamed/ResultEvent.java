/*
 * Event carrying a result code and message; isSuccess treats only code 0 as success.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class ResultEvent implements IBaseEvent {

    public int code;
    public String message;

    public ResultEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }


    public boolean isSuccess() {
        return code == 0;
    }
}
