/*
 * Stand-in for the com.alcoapps.actionbarextras module's bootstrap class (action bar extras); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package com.alcoapps.actionbarextras;

public final class ActionbarextrasBootstrap {
}
