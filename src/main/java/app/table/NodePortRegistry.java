/*
 * Keeps a name-keyed table of NodePortConfig records. register builds each record from a map whose
 * keys are seven value types; the Class objects for those types are loaded by name on first use
 * and cached in static fields of NodePort, and register and lookup share that cache. bindConfig
 * attaches a registered record to a NodePort and throws when the name is absent. lookup returns
 * the single value of a record that matches a requested Class, or null. names exposes a read-only
 * view that follows later register and unregister calls.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodePortRegistry {
    /**
     * Maps a name to its NodePortConfig; registering an existing name replaces the earlier record
     * because HashMap.put overwrites.
     */
    final Map configs;
    /**
     * A view backed by the key set of configs, so it grows and shrinks with registrations but
     * rejects modification through itself.
     */
    final Set configNames;
    /**
     * This record is never put into configs, so bindConfig and lookup cannot reach it unless a
     * config named DEFAULT is registered separately.
     */
    final NodePortConfig defaultConfig;

    NodePortRegistry() {
	configs = new HashMap();
	// Must follow the assignment of configs, since the view wraps that map's key set.
	configNames = Collections.unmodifiableSet(configs.keySet());
	defaultConfig = new NodePortConfig("DEFAULT");
    }

    public Map newMap() {
	return new HashMap();
    }

    public void register(String string, Map map) {
	// A fresh record is built on every call; a value type missing from the map leaves its field
	// null, and a value of the wrong type fails its cast with ClassCastException.
	NodePortConfig nodeportconfig = new NodePortConfig(string);
	// each value type is resolved by name once and cached on NodePort
	Class var_class;
	try {
	    if (NodePort.configValueAClass != null)
		var_class = NodePort.configValueAClass;
	    else
		var_class = NodePort.configValueAClass
		    = NodePort.loadClass("app.table.NodePortValueA");
	} catch (IllegalArgumentException illegalargumentexception) {
	    throw illegalargumentexception;
	}
	try {
	    nodeportconfig.valueA = ((NodePortValueA)
				     map.get(var_class));
	    Class var_class_1;
	    if (NodePort.configValueBClass != null)
		var_class_1 = NodePort.configValueBClass;
	    else
		var_class_1 = NodePort.configValueBClass
		    = NodePort.loadClass("app.table.NodePortValueB");
	    nodeportconfig.valueB
		= (NodePortValueB) map.get(var_class_1);
	    Class var_class_2;
	    if (NodePort.configValueCClass != null)
		var_class_2 = NodePort.configValueCClass;
	    else
		var_class_2 = NodePort.configValueCClass
		    = NodePort.loadClass("app.table.NodePortValueC");
	    nodeportconfig.valueC
		= (NodePortValueC) map.get(var_class_2);
	    Class var_class_3;
	    if (NodePort.configValueDClass != null)
		var_class_3 = NodePort.configValueDClass;
	    else
		var_class_3 = NodePort.configValueDClass
		    = NodePort.loadClass("app.table.NodePortValueD");
	    nodeportconfig.valueD
		= (NodePortValueD) map.get(var_class_3);
	    Class var_class_4;
	    if (NodePort.configValueEClass != null)
		var_class_4 = NodePort.configValueEClass;
	    else
		var_class_4 = NodePort.configValueEClass
		    = NodePort.loadClass("app.table.NodePortValueE");
	    nodeportconfig.valueE
		= (NodePortValueE) map.get(var_class_4);
	    Class var_class_5;
	    if (NodePort.configValueFClass != null)
		var_class_5 = NodePort.configValueFClass;
	    else
		var_class_5 = NodePort.configValueFClass
		    = NodePort.loadClass("app.table.NodePortValueF");
	    nodeportconfig.valueF
		= (NodePortValueF) map.get(var_class_5);
	    Class var_class_6;
	    if (NodePort.configValueGClass != null)
		var_class_6 = NodePort.configValueGClass;
	    else
		var_class_6 = NodePort.configValueGClass
		    = NodePort.loadClass("app.table.NodePortValueG");
	    nodeportconfig.valueG
		= (NodePortValueG) map.get(var_class_6);
	    // Reached only after all seven casts succeed, so a failing map leaves any earlier record
	    // under this name in place.
	    configs.put(string, nodeportconfig);
	} catch (IllegalArgumentException illegalargumentexception) {
	    throw illegalargumentexception;
	}
    }

    public void unregister(String string) {
	// Removing an unknown name does nothing; NodePorts already bound keep their reference to the
	// removed record.
	configs.remove(string);
    }

    public Set names() {
	return configNames;
    }

    /**
     * Binding by name means a NodePort always points at the record that is current when this is
     * called; a later register under the same name does not rebind it.
     */
    public void bindConfig(NodePort nodeport, String string) {
	NodePortConfig nodeportconfig
	    = (NodePortConfig) configs.get(string);
	// The name is checked before nodeport is touched, so an unknown name throws
	// IllegalArgumentException even when nodeport is null.
	if (nodeportconfig == null)
	    throw new IllegalArgumentException("NodePort configuration does not exist: \""
					       + string + "\"");
	// The comparison is by reference, so binding the same record again leaves the field
	// untouched.
	if (nodeport.config != nodeportconfig)
	    nodeport.config = nodeportconfig;
    }

    /**
     * Matching uses ==, so only the exact cached Class selects a field; passing a subclass, an
     * unrelated type or an unknown name yields null. For example, passing the class loaded for
     * valueB returns that record's valueB.
     */
    public Object lookup(String string, Class var_class) {
	NodePortConfig nodeportconfig
	    = (NodePortConfig) configs.get(string);
	try {
	    if (nodeportconfig == null)
		return null;
	    Class var_class_7;
	    if (NodePort.configValueAClass != null)
		var_class_7 = NodePort.configValueAClass;
	    else
		var_class_7 = NodePort.configValueAClass
		    = NodePort.loadClass("app.table.NodePortValueA");
	    if (var_class == var_class_7)
		return nodeportconfig.valueA;
	    Class var_class_8;
	    if (NodePort.configValueBClass != null)
		var_class_8 = NodePort.configValueBClass;
	    else
		var_class_8 = NodePort.configValueBClass
		    = NodePort.loadClass("app.table.NodePortValueB");
	    if (var_class == var_class_8)
		return nodeportconfig.valueB;
	    Class var_class_9;
	    if (NodePort.configValueCClass != null)
		var_class_9 = NodePort.configValueCClass;
	    else
		var_class_9 = NodePort.configValueCClass
		    = NodePort.loadClass("app.table.NodePortValueC");
	    if (var_class == var_class_9)
		return nodeportconfig.valueC;
	    Class var_class_10;
	    if (NodePort.configValueDClass != null)
		var_class_10 = NodePort.configValueDClass;
	    else
		var_class_10 = NodePort.configValueDClass
		    = NodePort.loadClass("app.table.NodePortValueD");
	    if (var_class == var_class_10)
		return nodeportconfig.valueD;
	    Class var_class_11;
	    if (NodePort.configValueEClass != null)
		var_class_11 = NodePort.configValueEClass;
	    else
		var_class_11 = NodePort.configValueEClass
		    = NodePort.loadClass("app.table.NodePortValueE");
	    if (var_class == var_class_11)
		return nodeportconfig.valueE;
	    Class var_class_12;
	    if (NodePort.configValueFClass != null)
		var_class_12 = NodePort.configValueFClass;
	    else
		var_class_12 = NodePort.configValueFClass
		    = NodePort.loadClass("app.table.NodePortValueF");
	    if (var_class == var_class_12)
		return nodeportconfig.valueF;
	    Class var_class_13;
	    if (NodePort.configValueGClass != null)
		var_class_13 = NodePort.configValueGClass;
	    else
		var_class_13 = NodePort.configValueGClass
		    = NodePort.loadClass("app.table.NodePortValueG");
	    if (var_class == var_class_13)
		return nodeportconfig.valueG;
	    return null;
	} catch (IllegalArgumentException illegalargumentexception) {
	    throw illegalargumentexception;
	}
    }

    /**
     * Package-private, so only code in app.table can reach the DEFAULT record.
     */
    NodePortConfig getDefaultConfig() {
	return defaultConfig;
    }
}
