/*
 * The one data flavor under which a LayoutGraph is transferred, and the transferable for it.
 */
package app.table;

import app.label.LayoutGraph;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public final class GraphFlavors {
    private static final DataFlavor graphFlavor = new DataFlavor(LayoutGraph.class, "Graph");

    public static DataFlavor getGraphFlavor() {
        return graphFlavor;
    }

    public static Transferable createTransferable(LayoutGraph graph) {
        return new GraphTransferable(graph);
    }
}
