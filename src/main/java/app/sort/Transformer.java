/*
 * Maps one edge to another.
 */
package app.sort;

import app.graph.GraphEdge;

public interface Transformer
    {
    public GraphEdge transform(GraphEdge edge);
    }
