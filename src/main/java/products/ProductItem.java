package products;

/**
 * One row of the products screen. The developer-page row has an empty package and status.
 */
public final class ProductItem {
    public final int iconRes;
    public final String title;
    public final String description;
    public final String packageName;
    public final String link;
    public final String status;

    public ProductItem(int iconRes, String title, String description, String packageName, String link, String status) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.packageName = packageName;
        this.link = link;
        this.status = status;
    }
}
