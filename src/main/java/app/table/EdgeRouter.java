/*
 * The router part of an edge configuration.
 */
package app.table;

public interface EdgeRouter {
}
