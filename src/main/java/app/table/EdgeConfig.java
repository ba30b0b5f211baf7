/*
 * Holds the parts of one named edge configuration in package-private fields, which ConfigRegistry
 * fills; any part not supplied stays null.
 */
package app.table;

final class EdgeConfig {
    final String name;

    VertexStyle vertexStyle;

    SelectionModel selection;

    NodeFormat nodeFormat;

    NodeRenderer nodeRenderer;

    PortConfig portConfig;

    PathCalculator pathCalculator;

    EdgeHandler edgeHandler;

    EdgeDecorator edgeDecorator;

    ValueSerializer serializer;

    Connector connector;

    BendHandler bendHandler;

    EdgeStyle edgeStyle;

    EdgeRouter edgeRouter;

    LabelLayout labelLayout;

    PathLayout pathLayout;

    ValueStyle valueStyle;

    EdgeConfig(String name) {
        this.name = name;
    }
}
