/*
 * Value G of a node port configuration.
 */
package app.table;

public interface NodePortValueG {
}
