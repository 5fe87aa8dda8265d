/*
 * Registers license sources with the shared LicenseManager singleton when the plugin is activated,
 * then logs every license the manager reports. The engine's license location string is split on
 * semicolons. Each entry becomes a single-license source when it names a jar or a license.dat
 * file, or a directory source when it is any other existing path. After all sources are added, a
 * default product is set on the manager and the loaded license descriptors are written to the log.
 */
package org.aldetec.license;

import com.tordarel.license.CloverProduct;
import com.tordarel.license.LicenseManager;
import com.tordarel.license.descriptor.LicenseDescriptor;
import com.tordarel.license.source.DirectoryLicenseSource;
import com.tordarel.license.source.SingleLicenseSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.List;
import java.util.jar.JarFile;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aldetec.graph.runtime.EngineInitializer;
import org.aldetec.plugin.PluginActivator;

/**
 *  This class is used during startup of Engine and force engine to load licenses.
 *
 */
public class Activator extends PluginActivator {

    /**
     * Messages are logged under the EngineInitializer category rather than this class.
     */
    private static Log log = LogFactory.getLog(EngineInitializer.class);

    @Override
    public void activate() {
        // All work happens here; deactivate leaves the registered sources in place.
        initLicenses();
    }

    @Override
    public void deactivate() {
    }

    private void initLicenses() {
    	String licensesLocation = EngineInitializer.getLicensesLocation();
        LicenseManager licenseManager = LicenseManager.getInstance();
        
        if (licensesLocation != null) {
        	// For example, "jar:/opt/a.jar;/etc/lic" yields one jar source and one directory
        	// source.
        	for (String licensePath : licensesLocation.split(";")) {
        		log.debug("License location: " + licensePath);
                if (licensePath.startsWith("jar:")) {
                	try {
                		// Stripping the prefix turns "jar:/opt/a.jar" into the file path
                		// /opt/a.jar, whose license.dat entry is then read.
                		JarFile jarFile = new JarFile(licensePath.substring("jar:".length()));
                		InputStream is = jarFile.getInputStream(jarFile.getJarEntry("license.dat"));
                		licenseManager.addLicenseSource(new SingleLicenseSource(is, null));
                	} catch (IOException e) {
                		log.error("License error: " + licensePath, e);
                	} catch (ParseException e1) {
                		// A ParseException means the content is not a license, so it is logged at
                		// info level and the loop moves on to the next entry.
                		log.info("File " + licensePath + " is not used as license"); 
                	}
                } else if (licensePath.endsWith("license.dat")) {
                	try {
                		FileInputStream is = new FileInputStream(licensePath);
                		licenseManager.addLicenseSource(new SingleLicenseSource(is, null));
                	} catch (IOException e) {
                		log.error("License error: " + licensePath, e);
                	} catch (ParseException e1) {
                		log.info("File " + licensePath + " is not used as license"); 
                	}
                } else {
                	File licenseDir = new File(licensePath);
                	if (licenseDir != null) {
                		// Paths that do not exist are skipped without any log message.
                		if(!licenseDir.exists()){
                                    continue;
                                }
                		String licenseDirPath = licenseDir.getAbsolutePath();
                		// A relative path is resolved against the working directory before it is
                		// handed to the source.
                		licenseManager.addLicenseSource(new DirectoryLicenseSource(licenseDirPath));
                	}
                }
            }
        }
        
        CloverProduct cp = new CloverProduct();
		cp.setProductId("tordarel.engine");

		licenseManager.setDefaultProduct(cp);
		
        // getInstance returns the same manager that the sources were added to above.
        List<LicenseDescriptor> licenses = LicenseManager.getInstance().getAllLicenses();
        log.debug("======= Licenses =======");
        for (LicenseDescriptor ld : licenses) {
        	log.debug("======= License =======");
        	log.debug("Company : " + ld.getCompany());
        	log.debug("No. : " + ld.getLicenseNo());
        	log.debug("Note : " + ld.getNote());
        	log.debug("Person : " + ld.getPerson());
        	log.info("         ==== Products ====");
        	for (CloverProduct product : ld.getProducts()) {
        		log.debug("Product Id : " + product.getProductId());
        		log.debug("Product info : " + product.getProductInfo());
        		log.debug("Product name : " + product.getProductName());
        		log.debug("Version : " + product.getProductVersion().toString());
        	}
        	
        }
        log.debug("======= END Licenses =======");
    }
    
}
