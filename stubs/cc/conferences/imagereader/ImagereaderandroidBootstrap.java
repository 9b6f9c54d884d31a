/*
 * Stand-in for the cc.conferences.imagereader module's bootstrap class (image reader); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package cc.conferences.imagereader;

public final class ImagereaderandroidBootstrap {
}
