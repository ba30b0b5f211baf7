/*
 * A painter whose label candidates carry an Integer spot code.
 */
package app.label;

public class CodePainter implements Painter {
}
