// Stand-in for the license library's source of a directory's licenses.
package com.tordarel.license.source;

import com.tordarel.license.descriptor.LicenseDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

public class DirectoryLicenseSource extends ArrayList<LicenseDescriptor> {

    /** The licenses among the directory's files, in file-name order. */
    public DirectoryLicenseSource(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                addAll(new SingleLicenseSource(new FileInputStream(file), null));
            } catch (IOException | ParseException e) {
                // left out
            }
        }
    }
}
