/*
 * Stand-in for the org.iotashan.TiTouchImageView module's bootstrap class (touch image view); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package org.iotashan.TiTouchImageView;

public final class TiTouchImageViewBootstrap {
}
