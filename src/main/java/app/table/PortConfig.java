/*
 * The port part of an edge or node configuration.
 */
package app.table;

public interface PortConfig {
}
