package unnamed;

public class StringLoadTask extends PreferenceHelper {
    /**
     * Forwards str to PreferenceHelper, always passing false as the second argument.
     */
    public StringLoadTask(String str) {
        super(str,false);

    }
}
