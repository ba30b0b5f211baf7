/*
 * Adapts a PageStore to Transformer by handing each edge to the store's mapEdge.
 */
package app.sort;

import app.graph.GraphEdge;

class PageDelegate implements Transformer
    {
    private final PageStore store;
    
    PageDelegate(PageStore store)
        {
        this.store = store;
        }
    
    public GraphEdge transform(GraphEdge edge)
        {
        return store.mapEdge(edge);
        }
    }
