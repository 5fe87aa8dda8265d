// Stand-in for the engine's initializer: the licenses location is the system property licenses.location.
package org.aldetec.graph.runtime;

public class EngineInitializer {

    public static String getLicensesLocation() {
        return System.getProperty("licenses.location");
    }
}
