/*
 * Stand-in for the cc.share.nl module's bootstrap class (share sheet); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package cc.share.nl;

public final class ShareBootstrap {
}
