/*
 * Keeps a registry of named node-realizer configurations, each built from a map whose keys are
 * config type classes and whose values are the matching config objects. createConfiguration copies
 * seventeen typed entries from such a map into a RealizerConfig, addConfiguration stores it by
 * name, and lookupByType reads one entry back by its class. setRealizerConfiguration and
 * applyConfiguration attach a config to a Realizer, after which refreshRealizer re-applies its
 * model config, recomputes bounds and repaints. The class handles live in static fields of
 * Realizer and are loaded on first use, so every path checks them for null before using them.
 */
package app.table;

import app.table.b.NodeLabelConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs {
	/**
	 * The constructor does not put this config into configs, so getConfiguration and lookupByType
	 * reach it only if a config named DEFAULT is added later.
	 */
	private final RealizerConfig defaultConfig;
	/**
	 * Maps each name to its RealizerConfig; putting a name that is already present replaces the
	 * earlier entry.
	 */
	Map configs;
	/**
	 * Read-only live view of the keys of configs, so it reflects later adds and removes, but
	 * callers cannot change the registry through it.
	 */
	Set configNames;

	private RealizerConfigs() {
		this.defaultConfig = new RealizerConfig("DEFAULT");
		this.configs = new HashMap();
		// The view wraps this exact map instance, so assigning a new map to configs would leave
		// the names set stale.
		this.configNames = Collections.unmodifiableSet(this.configs.keySet());
	}

	/**
	 * Gives callers a fresh empty map to fill with config-class keys before passing it to
	 * addConfiguration; this class keeps no reference to it.
	 */
	public Map createMap() {
		return new HashMap();
	}

	/**
	 * The config is built from properties at call time, so later puts into that map do not change
	 * the stored config.
	 */
	public void addConfiguration(String name, Map properties) {
		RealizerConfig config = createConfiguration(name, properties);
		this.configs.put(name, config);
	}

	/**
	 * Compares key to each class handle by reference, so a subclass of a config type yields null.
	 * An unknown name or an unmatched class also yields null, unlike getConfiguration, which
	 * throws. For example, passing Realizer.fillConfigClass gets past the shape, label and port
	 * checks and returns config.fillConfig.
	 */
	public Object lookupByType(String configName, Class key) {
		RealizerConfig config = (RealizerConfig) this.configs.get(configName);
		if (config == null) {
			return null;
		}
		// the config type classes are resolved lazily by name
		if (Realizer.shapeConfigClass == null) {
			Realizer.shapeConfigClass = Realizer.loadClass("app.table.ShapeConfig");
		}
		if (key == Realizer.shapeConfigClass) {
			return config.shapeConfig;
		}
		if (Realizer.labelConfigClass == null) {
			Realizer.labelConfigClass = Realizer.loadClass("app.table.LabelConfig");
		}
		if (key == Realizer.labelConfigClass) {
			return config.labelConfig;
		}
		if (Realizer.portConfigClass == null) {
			Realizer.portConfigClass = Realizer.loadClass("app.table.PortConfig");
		}
		if (key == Realizer.portConfigClass) {
			return config.portConfig;
		}
		if (Realizer.fillConfigClass == null) {
			Realizer.fillConfigClass = Realizer.loadClass("app.table.FillConfig");
		}
		if (key == Realizer.fillConfigClass) {
			return config.fillConfig;
		}
		if (Realizer.borderConfigClass == null) {
			Realizer.borderConfigClass = Realizer.loadClass("app.table.BorderConfig");
		}
		if (key == Realizer.borderConfigClass) {
			return config.borderConfig;
		}
		if (Realizer.imageConfigClass == null) {
			Realizer.imageConfigClass = Realizer.loadClass("app.table.ImageConfig");
		}
		if (key == Realizer.imageConfigClass) {
			return config.imageConfig;
		}
		if (Realizer.textConfigClass == null) {
			Realizer.textConfigClass = Realizer.loadClass("app.table.TextConfig");
		}
		if (key == Realizer.textConfigClass) {
			return config.textConfig;
		}
		if (Realizer.arrowConfigClass == null) {
			Realizer.arrowConfigClass = Realizer.loadClass("app.table.ArrowConfig");
		}
		if (key == Realizer.arrowConfigClass) {
			return config.arrowConfig;
		}
		if (Realizer.selectionConfigClass == null) {
			Realizer.selectionConfigClass = Realizer.loadClass("app.table.SelectionConfig");
		}
		if (key == Realizer.selectionConfigClass) {
			return config.selectionConfig;
		}
		if (Realizer.geometryConfigClass == null) {
			Realizer.geometryConfigClass = Realizer.loadClass("app.table.GeometryConfig");
		}
		if (key == Realizer.geometryConfigClass) {
			return config.geometryConfig;
		}
		if (Realizer.contentConfigClass == null) {
			Realizer.contentConfigClass = Realizer.loadClass("app.table.ContentConfig");
		}
		if (key == Realizer.contentConfigClass) {
			return config.contentConfig;
		}
		if (Realizer.nodeLabelConfigClass == null) {
			Realizer.nodeLabelConfigClass = Realizer.loadClass("app.table.b.NodeLabelConfig");
		}
		if (key == Realizer.nodeLabelConfigClass) {
			return config.nodeLabelConfig;
		}
		if (Realizer.styleConfigClass == null) {
			Realizer.styleConfigClass = Realizer.loadClass("app.table.StyleConfig");
		}
		if (key == Realizer.styleConfigClass) {
			return config.styleConfig;
		}
		if (Realizer.modelConfigClass == null) {
			Realizer.modelConfigClass = Realizer.loadClass("app.table.ModelConfig");
		}
		if (key == Realizer.modelConfigClass) {
			return config.modelConfig;
		}
		if (Realizer.viewConfigClass == null) {
			Realizer.viewConfigClass = Realizer.loadClass("app.table.ViewConfig");
		}
		if (key == Realizer.viewConfigClass) {
			return config.viewConfig;
		}
		if (Realizer.outlineConfigClass == null) {
			Realizer.outlineConfigClass = Realizer.loadClass("app.table.OutlineConfig");
		}
		if (key == Realizer.outlineConfigClass) {
			return config.outlineConfig;
		}
		if (Realizer.extraConfigClass == null) {
			Realizer.extraConfigClass = Realizer.loadClass("app.table.ExtraConfig");
		}
		if (key == Realizer.extraConfigClass) {
			return config.extraConfig;
		}
		// Reached when key matches none of the known config classes.
		return null;
	}
	
	/**
	 * Always returns the object made in the constructor.
	 */
	RealizerConfig getDefaultConfiguration() {
		return this.defaultConfig;
	}

	/**
	 * An unknown name is an error here: the IllegalArgumentException message carries the name in
	 * quotes.
	 */
	RealizerConfig getConfiguration(String configName) {
		RealizerConfig config = (RealizerConfig) this.configs.get(configName);
		if (config == null) {
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""
					+ configName + "\"");
		} else {
			return config;
		}
	}

	/**
	 * The name is resolved first, so an unknown name throws before the realizer is changed. The
	 * refresh runs only when the config differs by reference, so selecting the current config
	 * again neither reapplies the model config nor repaints.
	 */
	public void setRealizerConfiguration(Realizer realizer, String configName) {
		RealizerConfig config = getConfiguration(configName);
		if (realizer.configuration != config) {
			realizer.configuration = config;
			refreshRealizer(realizer);
		}
	}

	public Set getConfigurationNames() {
		return this.configNames;
	}

	public void removeConfiguration(String name) {
		this.configs.remove(name);
	}

	/**
	 * The model config runs before updateBounds, so the bounds are computed after it has acted on
	 * the realizer, and repaint comes last. A null model config only skips the first step.
	 */
	static void refreshRealizer(Realizer realizer) {
		ModelConfig modelConfig = realizer.configuration.modelConfig;
		if (modelConfig != null) {
			modelConfig.apply(realizer);
		}
		realizer.updateBounds();
		realizer.repaint();
	}

	/**
	 * The new config is never put into configs, so it does not appear in getConfigurationNames;
	 * the refresh always runs, even if an equal config was already set.
	 */
	static void applyConfiguration(Realizer realizer, String configName, Map properties) {
		realizer.configuration = RealizerConfigs.createConfiguration(configName, properties);
		RealizerConfigs.refreshRealizer(realizer);
	}

	/**
	 * Each field is read using the matching class handle as the key. A missing key leaves that
	 * field null, a value of the wrong type fails its cast with ClassCastException, and keys that
	 * match no handle are ignored. Any handle that is still null is loaded on the way.
	 */
	private static RealizerConfig createConfiguration(String name, Map properties) {
		RealizerConfig config = new RealizerConfig(name);
		if (Realizer.shapeConfigClass == null) {
			Realizer.shapeConfigClass = Realizer.loadClass("app.table.ShapeConfig");
		}
		config.shapeConfig = (ShapeConfig) properties.get(Realizer.shapeConfigClass);
		if (Realizer.labelConfigClass == null) {
			Realizer.labelConfigClass = Realizer.loadClass("app.table.LabelConfig");
		}
		config.labelConfig = (LabelConfig) properties.get(Realizer.labelConfigClass);
		if (Realizer.portConfigClass == null) {
			Realizer.portConfigClass = Realizer.loadClass("app.table.PortConfig");
		}
		config.portConfig = (PortConfig) properties.get(Realizer.portConfigClass);
		if (Realizer.fillConfigClass == null) {
			Realizer.fillConfigClass = Realizer.loadClass("app.table.FillConfig");
		}
		config.fillConfig = (FillConfig) properties.get(Realizer.fillConfigClass);
		if (Realizer.borderConfigClass == null) {
			Realizer.borderConfigClass = Realizer.loadClass("app.table.BorderConfig");
		}
		config.borderConfig = (BorderConfig) properties.get(Realizer.borderConfigClass);
		if (Realizer.imageConfigClass == null) {
			Realizer.imageConfigClass = Realizer.loadClass("app.table.ImageConfig");
		}
		config.imageConfig = (ImageConfig) properties.get(Realizer.imageConfigClass);
		if (Realizer.textConfigClass == null) {
			Realizer.textConfigClass = Realizer.loadClass("app.table.TextConfig");
		}
		config.textConfig = (TextConfig) properties.get(Realizer.textConfigClass);
		if (Realizer.arrowConfigClass == null) {
			Realizer.arrowConfigClass = Realizer.loadClass("app.table.ArrowConfig");
		}
		config.arrowConfig = (ArrowConfig) properties.get(Realizer.arrowConfigClass);
		if (Realizer.selectionConfigClass == null) {
			Realizer.selectionConfigClass = Realizer.loadClass("app.table.SelectionConfig");
		}
		config.selectionConfig = (SelectionConfig) properties.get(Realizer.selectionConfigClass);
		if (Realizer.geometryConfigClass == null) {
			Realizer.geometryConfigClass = Realizer.loadClass("app.table.GeometryConfig");
		}
		config.geometryConfig = (GeometryConfig) properties.get(Realizer.geometryConfigClass);
		if (Realizer.contentConfigClass == null) {
			Realizer.contentConfigClass = Realizer.loadClass("app.table.ContentConfig");
		}
		config.contentConfig = (ContentConfig) properties.get(Realizer.contentConfigClass);
		if (Realizer.nodeLabelConfigClass == null) {
			Realizer.nodeLabelConfigClass = Realizer.loadClass("app.table.b.NodeLabelConfig");
		}
		config.nodeLabelConfig = (NodeLabelConfig) properties.get(Realizer.nodeLabelConfigClass);
		if (Realizer.styleConfigClass == null) {
			Realizer.styleConfigClass = Realizer.loadClass("app.table.StyleConfig");
		}
		config.styleConfig = (StyleConfig) properties.get(Realizer.styleConfigClass);
		if (Realizer.modelConfigClass == null) {
			Realizer.modelConfigClass = Realizer.loadClass("app.table.ModelConfig");
		}
		config.modelConfig = (ModelConfig) properties.get(Realizer.modelConfigClass);
		if (Realizer.viewConfigClass == null) {
			Realizer.viewConfigClass = Realizer.loadClass("app.table.ViewConfig");
		}
		config.viewConfig = (ViewConfig) properties.get(Realizer.viewConfigClass);
		if (Realizer.outlineConfigClass == null) {
			Realizer.outlineConfigClass = Realizer.loadClass("app.table.OutlineConfig");
		}
		config.outlineConfig = (OutlineConfig) properties.get(Realizer.outlineConfigClass);
		if (Realizer.extraConfigClass == null) {
			Realizer.extraConfigClass = Realizer.loadClass("app.table.ExtraConfig");
		}
		config.extraConfig = (ExtraConfig) properties.get(Realizer.extraConfigClass);
	    return config;
	}

	/**
	 * Delegates to the private constructor, so both paths build the same empty registry.
	 */
	RealizerConfigs(RealizerConfigsAccess access) {
		this();
	}
}
