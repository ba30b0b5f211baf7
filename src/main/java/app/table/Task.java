/*
 * Work that is attached and later detached.
 */
package app.table;

public abstract class Task {
    public abstract void attach();

    public abstract void detach();
}
