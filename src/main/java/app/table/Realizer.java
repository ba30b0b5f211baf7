/*
 * A node component that shows itself by a configuration of the one RealizerConfigs, starting with
 * its default. The static Class fields hold the config types that RealizerConfigs loads by name on
 * first use.
 */
package app.table;

import javax.swing.JComponent;

public class Realizer extends JComponent {
    private static final RealizerConfigs factory = new RealizerConfigs(null);

    static Class shapeConfigClass;
    static Class labelConfigClass;
    static Class portConfigClass;
    static Class fillConfigClass;
    static Class borderConfigClass;
    static Class imageConfigClass;
    static Class textConfigClass;
    static Class arrowConfigClass;
    static Class selectionConfigClass;
    static Class geometryConfigClass;
    static Class contentConfigClass;
    static Class nodeLabelConfigClass;
    static Class styleConfigClass;
    static Class modelConfigClass;
    static Class viewConfigClass;
    static Class outlineConfigClass;
    static Class extraConfigClass;

    RealizerConfig configuration = factory.getDefaultConfiguration();

    public static RealizerConfigs getFactory() {
        return factory;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    void updateBounds() {
        setSize(getPreferredSize());
    }
}
