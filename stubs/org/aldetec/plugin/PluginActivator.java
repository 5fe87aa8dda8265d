// Stand-in for the engine's plug-in base class.
package org.aldetec.plugin;

public abstract class PluginActivator {

    public abstract void activate();

    public abstract void deactivate();
}
