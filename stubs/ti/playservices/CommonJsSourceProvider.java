/*
 * Stand-in for the ti.playservices module's CommonJS source provider (Play Services); served by no
 * registry. Empty: the app only loads it by name and hands it to the runtime.
 */
package ti.playservices;

public final class CommonJsSourceProvider {
}
