/*
 * Event carrying an integer code and a boolean flag; the one-argument constructor leaves the flag
 * false.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class CodeEvent implements IBaseEvent {

    public int code;

    public boolean flag;

    public CodeEvent(int code) {
        this.code = code;
    }

    public CodeEvent(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }
}
