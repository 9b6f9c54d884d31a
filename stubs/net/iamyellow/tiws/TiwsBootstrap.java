/*
 * Stand-in for the net.iamyellow.tiws module's bootstrap class (websocket); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package net.iamyellow.tiws;

public final class TiwsBootstrap {
}
