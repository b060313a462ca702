/*
 * Holds a string value and an integer code, with an expiry time set when the object is built.
 */
package unnamed;

public class ValueData {
    public String value;
    public int code;
    public long expiredTime;//24小时 有效时间


    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 86400000 ms is 24 × 60 × 60 × 1000, so an object built at time t expires at t +
        // 86400000.
        this.expiredTime = System.currentTimeMillis() + 86400000L;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredTime +
                '}';
    }
}
