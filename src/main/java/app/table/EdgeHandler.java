/*
 * The edge handler part of an edge configuration.
 */
package app.table;

public interface EdgeHandler {
}
