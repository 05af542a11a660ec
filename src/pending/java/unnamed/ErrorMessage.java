package unnamed;

/**
 * Model holding a single message string, which may be null.
 */
public class ErrorMessage extends BaseModel {

    public String message;

    public ErrorMessage(String message) {
        this.message = message;
    }
}
