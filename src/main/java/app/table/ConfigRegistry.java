/*
 * Keeps named edge configurations and hands their parts out by interface class. register builds an
 * EdgeConfig from a map keyed by class, getPart reads one part back, and apply binds a
 * configuration to a GraphHost and notifies it. getNames gives a read-only live view of the
 * registered names, so it reflects later register and remove calls. A separate default
 * configuration holds only a bend handler and a path calculator.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
    private final EdgeConfig defaultConfig;

    /**
     * Maps each name to its EdgeConfig; a name may appear only once, so registering it again
     * replaces the earlier config.
     */
    Map configs;

    Set configNames;


    ConfigRegistry() {
        defaultConfig = new EdgeConfig("DEFAULT");
        defaultConfig.bendHandler = new DefaultBendHandler();
        defaultConfig.pathCalculator = new DefaultPathCalculator();

        configs = new HashMap();
        configNames
	    = Collections.unmodifiableSet(configs.keySet());
    }


    /**
     * The map holds exactly the two parts register requires, so register(name, createDefaults())
     * succeeds.
     */
    public Map createDefaults() {
        Map result = new HashMap();
        result.put(BendHandler.class,
		   new DefaultBendHandler());
        result.put(PathCalculator.class,
		   new DefaultPathCalculator());
        return result;
    }


    /**
     * Parts are looked up by their interface class; absent keys leave the field null.
     */
    public void register(String name, Map parts) {
        EdgeConfig config = new EdgeConfig(name);

        config.selection
	    = (SelectionModel)parts.get(SelectionModel.class);
        config.nodeFormat
	    = (NodeFormat)parts.get(NodeFormat.class);
        config.nodeRenderer
	    = (NodeRenderer)parts.get(NodeRenderer.class);
        config.vertexStyle
	    = (VertexStyle)parts.get(VertexStyle.class);

        config.portConfig
	    = (PortConfig)parts.get(PortConfig.class);
        config.pathCalculator
	    = (PathCalculator)parts.get(PathCalculator.class);

        config.edgeHandler
	    = (EdgeHandler)parts.get(EdgeHandler.class);
        config.edgeDecorator
	    = (EdgeDecorator)parts.get(EdgeDecorator.class);
        config.serializer
	    = (ValueSerializer)parts.get(ValueSerializer.class);

        config.connector
	    = (Connector)parts.get(Connector.class);
        config.bendHandler
	    = (BendHandler)parts.get(BendHandler.class);
        config.edgeStyle
	    = (EdgeStyle)parts.get(EdgeStyle.class);
        config.edgeRouter
	    = (EdgeRouter)parts.get(EdgeRouter.class);
        config.labelLayout
	    = (LabelLayout)parts.get(LabelLayout.class);
        config.pathLayout
	    = (PathLayout)parts.get(PathLayout.class);
        config.valueStyle
	    = (ValueStyle)parts.get(ValueStyle.class);

        // Both checks run before the put, so a rejected map leaves the registry unchanged.
        if (config.pathCalculator == null) {
	    throw new IllegalArgumentException("Need PathCalculator instance!");
	}

        if (config.bendHandler == null) {
	    throw new IllegalArgumentException("Need BendHandler instance!");
	}

        configs.put(name, config);
    }


    /**
     * Returns null both for an unknown name and for a class that is not one of the part
     * interfaces; classes are matched by identity, so a subclass or an implementation class finds
     * nothing.
     */
    public Object getPart(String name, Class cls) {
        EdgeConfig c = (EdgeConfig)configs.get(name);
        if (c == null) {
	    return null;
	}

        if (cls == SelectionModel.class) {
	    return c.selection;
	}
        if (cls == NodeFormat.class) {
	    return c.nodeFormat;
	}
        if (cls == NodeRenderer.class) {
	    return c.nodeRenderer;
	}
        if (cls == VertexStyle.class) {
	    return c.vertexStyle;
	}

        if (cls == PortConfig.class) {
	    return c.portConfig;
	}
        if (cls == PathCalculator.class) {
	    return c.pathCalculator;
	}

        if (cls == EdgeHandler.class) {
	    return c.edgeHandler;
	}
        if (cls == EdgeDecorator.class) {
	    return c.edgeDecorator;
	}
        if (cls == ValueSerializer.class) {
	    return c.serializer;
	}

        if (cls == Connector.class) {
	    return c.connector;
	}
        if (cls == BendHandler.class) {
	    return c.bendHandler;
	}
        if (cls == EdgeStyle.class) {
	    return c.edgeStyle;
	}
        if (cls == EdgeRouter.class) {
	    return c.edgeRouter;
	}
        if (cls == LabelLayout.class) {
	    return c.labelLayout;
	}
        if (cls == PathLayout.class) {
	    return c.pathLayout;
	}
        if (cls == ValueStyle.class) {
	    return c.valueStyle;
	}

        return null;
    }


    EdgeConfig getDefaultConfig() {
        return defaultConfig;
    }


    /**
     * Throws IllegalArgumentException for an unknown name.
     */
    public void apply(GraphHost host, String name) {
        EdgeConfig config = (EdgeConfig)configs.get(name);
        if (config == null) {
	    throw new IllegalArgumentException();
	}

        // Compared by identity: a host already bound to this config is left alone, with no label
        // re-attach and no change notification.
        if (GraphHost.configOf(host) == config) {
	    return; // we use already this config
	}

        GraphHost.assignConfig(host, config);
        // The label layout is attached only after the config is assigned, and the host is notified
        // last, once the new config is fully in place.
        if (GraphHost.configOf(host).labelLayout != null) {
	    GraphHost.configOf(host).labelLayout.attach(host);
	}
        host.configChanged();
    }


    public Set getNames() {
        return configNames;
    }


    public void remove(String config_name) {
        configs.remove(config_name);
    }


}
