/*
 * Accepts events one at a time and yields an EdgeList through snapshot.
 */
package app.sort;

import app.graph.EdgeList;

public interface Loader
    {
    public void accept( Event event );
    
    public EdgeList snapshot();
    }
