/*
 * Holds one lazily created, process-wide list of short-video error records. addError builds a
 * MiguShortVideoErrorInfo from a Card's title and id plus a message, and appends it. getErrors
 * returns the live list itself, so callers see later additions and can modify it.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.test.TestMiguShortVideoErrorActivity.MiguShortVideoErrorInfo;

import java.util.ArrayList;
import java.util.List;

public class MiguErrorCollector {

    public static MiguErrorCollector instance;

    public List<MiguShortVideoErrorInfo> errors;

    public static MiguErrorCollector getInstance() {
        if (instance == null) {
            synchronized (MiguErrorCollector.class) {
                if (instance == null) {
                    instance = new MiguErrorCollector();
                }
            }
        }
        return instance;
    }

    public MiguErrorCollector() {
        errors = new ArrayList<>(2);
    }

    /**
     * A null card is dropped silently; the message is passed through unchanged, even when null.
     */
    public void addError(Card card, String miguMsg) {
        if (card == null) {
            return;
        }
        MiguShortVideoErrorInfo errorInfo = new MiguShortVideoErrorInfo();
        errorInfo.setMiguTitle(card.title);
        errorInfo.setDocId(card.id);
        errorInfo.setMiguMsg(miguMsg);
        errors.add(errorInfo);
    }

    public List<MiguShortVideoErrorInfo> getErrors() {
        return errors;
    }

}
