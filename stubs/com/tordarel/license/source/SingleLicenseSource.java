// Stand-in for the license library's source of one license.
package com.tordarel.license.source;

import com.tordarel.license.descriptor.LicenseDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Properties;

public class SingleLicenseSource extends ArrayList<LicenseDescriptor> {

    /** Text without "licenseNo" is not a license; the key is unused. */
    public SingleLicenseSource(InputStream is, String key) throws IOException, ParseException {
        Properties license = new Properties();
        try (is) {
            license.load(is);
        }
        if (license.getProperty("licenseNo") == null) {
            throw new ParseException("Not a license", 0);
        }
        add(new LicenseDescriptor(license));
    }
}
