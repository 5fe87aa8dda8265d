// Stand-in for the license library's manager.
package com.tordarel.license;

import com.tordarel.license.descriptor.LicenseDescriptor;

import java.util.ArrayList;
import java.util.List;

public class LicenseManager {

    private static final LicenseManager INSTANCE = new LicenseManager();

    private final List<LicenseDescriptor> licenses = new ArrayList<>();

    private CloverProduct defaultProduct;

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** Either source is the list of its licenses. */
    public void addLicenseSource(List<LicenseDescriptor> source) {
        licenses.addAll(source);
    }

    public void setDefaultProduct(CloverProduct product) {
        defaultProduct = product;
    }

    public List<LicenseDescriptor> getAllLicenses() {
        return licenses;
    }
}
