/*
 * Value E of a node port configuration.
 */
package app.table;

public interface NodePortValueE {
}
