/*
 * Holds the entries of one named node realizer configuration in package-private fields, which
 * RealizerConfigs fills; any entry not supplied stays null.
 */
package app.table;

import app.table.b.NodeLabelConfig;

final class RealizerConfig {
    final String name;
    ShapeConfig shapeConfig;
    LabelConfig labelConfig;
    PortConfig portConfig;
    FillConfig fillConfig;
    BorderConfig borderConfig;
    ImageConfig imageConfig;
    TextConfig textConfig;
    ArrowConfig arrowConfig;
    SelectionConfig selectionConfig;
    GeometryConfig geometryConfig;
    ContentConfig contentConfig;
    NodeLabelConfig nodeLabelConfig;
    StyleConfig styleConfig;
    ModelConfig modelConfig;
    ViewConfig viewConfig;
    OutlineConfig outlineConfig;
    ExtraConfig extraConfig;

    RealizerConfig(String name) {
        this.name = name;
    }
}
