package org.aldetec.license;

/** Plays the engine: it activates the plug-in. */
public class Example {

    public static void main(String[] args) {
        // This example leaves licenses.location unset, so the stub engine reports a null location.
        new Activator().activate();
    }
}
