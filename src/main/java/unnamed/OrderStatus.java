/*
 * Plain mutable holder pairing an order id with its integer status code.
 */
package unnamed;

/**
 * The server's state of one order.
 */
public class OrderStatus {
    public String orderId;
    public int status;
}
