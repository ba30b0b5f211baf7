/*
 * How a path made by a PathFactory turns at its bends.
 */
package app.table;

public interface TurnStyle {
}
