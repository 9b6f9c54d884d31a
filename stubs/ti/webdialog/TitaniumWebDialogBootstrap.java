/*
 * Stand-in for the ti.webdialog module's bootstrap class (web dialog); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package ti.webdialog;

public final class TitaniumWebDialogBootstrap {
}
