/*
 * A node port bound to a configuration of the one NodePortRegistry, starting with its default.
 * The static Class fields hold the value types that NodePortRegistry loads by name on first use.
 */
package app.table;

public class NodePort {
    private static final NodePortRegistry registry = new NodePortRegistry();

    static Class configValueAClass;
    static Class configValueBClass;
    static Class configValueCClass;
    static Class configValueDClass;
    static Class configValueEClass;
    static Class configValueFClass;
    static Class configValueGClass;

    NodePortConfig config = registry.getDefaultConfig();

    public static NodePortRegistry getRegistry() {
        return registry;
    }

    static Class loadClass(String name) {
        return Realizer.loadClass(name);
    }
}
