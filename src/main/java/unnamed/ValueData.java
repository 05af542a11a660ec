/*
 * Pairs a string value and integer code with an expiry timestamp.
 */
package unnamed;

public class ValueData {

    public String value;
    public int code;
    public long expiredAt;


    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 86,400,000 ms is 24 hours after construction, in epoch milliseconds.
        expiredAt = System.currentTimeMillis() + 86400000L;//一天有效期
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredAt +
                '}';
    }
}
