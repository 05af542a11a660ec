package unnamed;

public class StringLoadTask extends PreferenceHelper {
    /**
     * Forwards fileName to PreferenceHelper, always passing false as the second argument.
     */
    public StringLoadTask(String fileName) {
        super(fileName,false);

    }
}
