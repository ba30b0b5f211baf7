/*
 * The realizer of a node that is not shown.
 */
package app.label;

public class EmptyRealizer extends Realizer {
}
