package unnamed;

/**
 * A request for a cut-screen ad at one ad code id; position 0 asks for none.
 */
public class CutAdRequest {
    public int position;

    public CutAdRequest(int position) {
        this.position = position;
    }
}
