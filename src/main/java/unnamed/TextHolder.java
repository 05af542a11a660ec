/*
 * RefreshRequest subclass that adds only a public text string.
 */
package unnamed;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class TextHolder extends RefreshRequest {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
