/*
 * The node label entry of a node realizer configuration.
 */
package app.table.b;

public interface NodeLabelConfig {
}
