/*
 * An empty class with no fields or methods.
 */
package app.jaltedex.sync;

public class SyncDefaults {
}
