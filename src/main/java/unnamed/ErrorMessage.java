/*
 * RefreshRequest subtype that carries a single message string, set by the constructor.
 */
package unnamed;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class ErrorMessage extends RefreshRequest {

    public String message;

    public ErrorMessage(String message) {
        this.message = message;
    }
}
