/*
 * Stores an edge for each edge put in, and hands out a Transformer that maps through the store.
 */
package app.sort;

import app.graph.GraphEdge;

import java.util.HashMap;
import java.util.Map;

public class PageStore
    {
    private final Map edges = new HashMap();

    public void put(GraphEdge edge, GraphEdge stored)
        {
        edges.put(edge, stored);
        }

    // The edge stored for the given one, or null.
    public GraphEdge mapEdge(GraphEdge edge)
        {
        return (GraphEdge)edges.get(edge);
        }

    public Transformer transformer()
        {
        return new PageDelegate(this);
        }
    }
