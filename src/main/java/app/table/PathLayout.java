/*
 * The path layout part of an edge configuration.
 */
package app.table;

public interface PathLayout {
}
