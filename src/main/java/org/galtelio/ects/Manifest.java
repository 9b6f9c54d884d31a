/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package org.galtelio.ects;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "org.galtelio.ects.permission.C2D_MESSAGE";
    }
}
