/*
 * Mutable holder for one Long and two strings, readable through its public fields or through the
 * matching getters and setters.
 */
package unnamed;

public class TripleRecord {
    public Long longValue;
    public String firstText;
    public String secondText;

    /**
     * Leaves all three fields null until setters or direct field writes fill them.
     */
    public TripleRecord(){}

    public Long getLongValue() {
        return longValue;
    }

    public String getSecondText() {
        return secondText;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setLongValue(Long longValue) {
        this.longValue = longValue;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    /**
     * Stores the arguments as given, nulls included.
     */
    public TripleRecord(Long longValue, String firstText, String secondText){
        this.longValue = longValue;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
