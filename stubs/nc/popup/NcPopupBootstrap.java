/*
 * Stand-in for the nc.popup module's bootstrap class (popup menu); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package nc.popup;

public final class NcPopupBootstrap {
}
