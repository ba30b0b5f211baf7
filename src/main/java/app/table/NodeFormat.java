/*
 * The node format part of an edge configuration.
 */
package app.table;

public interface NodeFormat {
}
