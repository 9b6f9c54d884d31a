/*
 * Stand-in for the ti.googlesignin module's bootstrap class (Google sign-in); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package ti.googlesignin;

public final class GooglesigninBootstrap {
}
