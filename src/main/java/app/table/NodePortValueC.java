/*
 * Value C of a node port configuration.
 */
package app.table;

public interface NodePortValueC {
}
