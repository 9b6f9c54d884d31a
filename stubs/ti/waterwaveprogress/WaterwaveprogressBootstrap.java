/*
 * Stand-in for the ti.waterwaveprogress module's bootstrap class (wave progress view); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package ti.waterwaveprogress;

public final class WaterwaveprogressBootstrap {
}
