/*
 * Value B of a node port configuration.
 */
package app.table;

public interface NodePortValueB {
}
