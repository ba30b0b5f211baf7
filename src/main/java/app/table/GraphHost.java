/*
 * An edge view that carries an edge configuration of the one ConfigRegistry, starting with the
 * registry's default, and a table of named properties. configChanged tells the listeners of the
 * property "configuration" the name of the configuration now in place.
 */
package app.table;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

public class GraphHost extends EdgeView {
    private static final ConfigRegistry factory = new ConfigRegistry();

    private EdgeConfig config = factory.getDefaultConfig();
    private final Map properties = new HashMap();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public static ConfigRegistry getFactory() {
        return factory;
    }

    static EdgeConfig configOf(GraphHost host) {
        return host.config;
    }

    static void assignConfig(GraphHost host, EdgeConfig config) {
        host.config = config;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    void configChanged() {
        listeners.firePropertyChange("configuration", null, config.name);
    }
}
