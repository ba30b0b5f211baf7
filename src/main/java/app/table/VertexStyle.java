/*
 * The vertex style part of an edge configuration.
 */
package app.table;

public interface VertexStyle {
}
