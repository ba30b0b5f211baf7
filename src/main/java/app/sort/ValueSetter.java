/*
 * Adds to DataProvider overloads that store an int, boolean, double or object state per Node.
 */
package app.sort;

import app.graph.DataProvider;

public interface ValueSetter extends DataProvider
    {
    public void setValue(Node node, int state);
    public void setValue(Node node, boolean state);
    public void setValue(Node node, double state);
    public void setValue(Node node, Object state);
    }
