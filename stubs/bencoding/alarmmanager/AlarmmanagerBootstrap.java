/*
 * Stand-in for the bencoding.alarmmanager module's bootstrap class (alarm manager); served by no registry. Empty: the app
 * only loads it by name and hands it to the runtime.
 */
package bencoding.alarmmanager;

public final class AlarmmanagerBootstrap {
}
