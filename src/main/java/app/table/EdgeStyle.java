/*
 * The edge style part of an edge configuration.
 */
package app.table;

public interface EdgeStyle {
}
