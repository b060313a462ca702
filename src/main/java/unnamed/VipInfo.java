/*
 * Plain mutable bean; its fields hold 0 and null until set, and neither setter checks its input.
 */
package unnamed;

/**
 * The VIP state: when it ends and the purchase token behind it.
 */
public class VipInfo {
    private long expireTime;
    private String token;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
