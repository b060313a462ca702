/*
 * Plain bean for a bid answer. price is a boxed Double, so it stays null when the answer has no
 * price, while code defaults to 0.
 */
package unnamed;

/** The meteor service's answer to a bid request (NetworkRequests.postForResult): code, message, bid price. */
public class ApiResponse {
    private int code;
    private String message;
    private Double price;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
