/*
 * The connector part of an edge configuration.
 */
package app.table;

public interface Connector {
}
