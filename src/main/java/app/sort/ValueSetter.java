/*
 * Adds to DataProvider overloads that store an int, boolean, double or object state per node.
 */
package app.sort;

import app.graph.Context;
import app.graph.DataProvider;

public interface ValueSetter extends DataProvider
    {
    public void setValue(Context node, int state);
    public void setValue(Context node, boolean state);
    public void setValue(Context node, double state);
    public void setValue(Context node, Object state);
    }
