/*
 * Stand-in for the cc.conferences.filereader module's bootstrap class (file reader); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package cc.conferences.filereader;

public final class FilereaderandroidBootstrap {
}
