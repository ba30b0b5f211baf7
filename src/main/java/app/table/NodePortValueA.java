/*
 * Value A of a node port configuration.
 */
package app.table;

public interface NodePortValueA {
}
