/*
 * Wraps a LayoutGraph so it can be passed through AWT data transfer under the single graph flavor
 * from GraphFlavors.
 */
package app.table;

import app.label.LayoutGraph;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class GraphTransferable implements Transferable {
    private LayoutGraph g;

	
    GraphTransferable(LayoutGraph g) {
        this.g = g;
    }
	

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {GraphFlavors.getGraphFlavor()};
    }


    public boolean isDataFlavorSupported(DataFlavor df) {
        return GraphFlavors.getGraphFlavor().equals(df);
    }


    public Object getTransferData(DataFlavor df)
        throws UnsupportedFlavorException, IOException {
        // Any flavor other than the graph flavor gives UnsupportedFlavorException rather than
        // null.
        if (GraphFlavors.getGraphFlavor().equals(df)) {
	    return g;
	} else {
	    throw new UnsupportedFlavorException(df);
	}
    }
}
