/*
 * Value F of a node port configuration.
 */
package app.table;

public interface NodePortValueF {
}
