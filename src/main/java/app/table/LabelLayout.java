/*
 * The label layout part of an edge configuration; it is attached to each host the configuration
 * is applied to.
 */
package app.table;

public interface LabelLayout {
    void attach(GraphHost host);
}
