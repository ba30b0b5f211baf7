/*
 * Value D of a node port configuration.
 */
package app.table;

public interface NodePortValueD {
}
