/*
 * How a node is shown; EmptyRealizer and NodeRealizer are its kinds.
 */
package app.label;

public class Realizer {
}
