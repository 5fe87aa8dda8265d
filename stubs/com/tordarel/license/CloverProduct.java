// Stand-in for the license library's product, read from its license's text.
package com.tordarel.license;

import java.util.Properties;

public class CloverProduct {

    private final Properties license;

    private String productId;

    public CloverProduct() {
        this(new Properties(), null);
    }

    public CloverProduct(Properties license, String productId) {
        this.license = license;
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return license.getProperty(productId + ".name");
    }

    public String getProductInfo() {
        return license.getProperty(productId + ".info");
    }

    public String getProductVersion() {
        return license.getProperty(productId + ".version");
    }
}
