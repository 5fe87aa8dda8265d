// Stand-in for the license library's descriptor of one license.
package com.tordarel.license.descriptor;

import com.tordarel.license.CloverProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LicenseDescriptor {

    private final Properties license;

    public LicenseDescriptor(Properties license) {
        this.license = license;
    }

    public String getCompany() {
        return license.getProperty("company");
    }

    public String getLicenseNo() {
        return license.getProperty("licenseNo");
    }

    public String getNote() {
        return license.getProperty("note");
    }

    public String getPerson() {
        return license.getProperty("person");
    }

    public List<CloverProduct> getProducts() {
        List<CloverProduct> products = new ArrayList<>();
        for (String id : license.getProperty("products", "").split(",")) {
            if (!id.isEmpty()) {
                products.add(new CloverProduct(license, id));
            }
        }
        return products;
    }
}
