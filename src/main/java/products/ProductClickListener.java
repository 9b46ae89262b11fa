package products;

/**
 * Receives a tap on a row of the products list.
 */
public interface ProductClickListener {
    void onProductClick(ProductItem item);
}
