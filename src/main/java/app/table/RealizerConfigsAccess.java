/*
 * The token type of the RealizerConfigs constructor that Realizer calls.
 */
package app.table;

public final class RealizerConfigsAccess {
}
