/*
 * Plain holder of productId, an int productName and a price string, readable through public fields
 * or getters.
 */
package unnamed;

/**
 * A product on sale, with its values in the types the purchase request takes them.
 */
public class ProductItem {
    public String productId;
    public int productName;
    public String price;

    public String getProductId() {
        return productId;
    }

    public int getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
