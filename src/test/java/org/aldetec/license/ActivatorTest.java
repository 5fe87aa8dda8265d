/*
 * Builds a licenses location in a temporary folder from a jar entry, a plain file, a directory, a
 * file without a license number and two missing paths, then sets it in the licenses.location
 * system property. The test then runs Activator.activate and reads the license numbers back from
 * the LicenseManager singleton, checking their order.
 */
package org.aldetec.license;

import static org.junit.Assert.assertEquals;

import com.tordarel.license.LicenseManager;
import com.tordarel.license.descriptor.LicenseDescriptor;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ActivatorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Each entry form loads in order; failing entries leave the rest loading. */
    @Test
    public void activateLoadsEachEntryOfTheLocation() throws Exception {
        // The trailing slash lets file names be appended directly.
        String r = tmp.getRoot() + "/";
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(r + "l.jar"))) {
            // The location names this jar with a jar: prefix, so the license is read from this
            // entry.
            jar.putNextEntry(new JarEntry("license.dat"));
            jar.write("licenseNo=1\nproducts=p\np.version=2".getBytes());
        }
        tmp.newFolder("dir");
        tmp.newFolder("bad");
        write(r + "license.dat", "licenseNo=2");
        write(r + "dir/a", "licenseNo=3");
        // This file has no licenseNo key, so it yields no license and 4 follows 3.
        write(r + "dir/b", "x=y");
        write(r + "dir/c", "licenseNo=4");
        write(r + "bad/license.dat", "x=y");
        // Entries are separated by semicolons, and the last two name paths that do not exist.
        System.setProperty("licenses.location", String.join(";", "jar:" + r + "l.jar", r + "license.dat",
                r + "dir", r + "bad/license.dat", r + "no", r + "no/license.dat"));

        new Activator().activate();

        assertEquals(Arrays.asList("1", "2", "3", "4"), LicenseManager.getInstance().getAllLicenses()
                .stream().map(LicenseDescriptor::getLicenseNo).collect(Collectors.toList()));
    }

    private static void write(String path, String text) throws Exception {
        Files.writeString(Path.of(path), text);
    }
}
