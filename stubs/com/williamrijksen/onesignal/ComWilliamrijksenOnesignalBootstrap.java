/*
 * Stand-in for the com.williamrijksen.onesignal module's bootstrap class (OneSignal push); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package com.williamrijksen.onesignal;

public final class ComWilliamrijksenOnesignalBootstrap {
}
