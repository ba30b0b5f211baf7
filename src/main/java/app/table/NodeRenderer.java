/*
 * The node renderer part of an edge configuration.
 */
package app.table;

public interface NodeRenderer {
}
