package com.soltelor.hegongye;

/**
 * A class that contains permission strings used that must be described in the application's
 * manifest (typically, it MUST match some android:name="" value in manifest).
 */

public final class Manifest {
    public static final class permission {
        /**
         * Must stay identical to the manifest's android:name; change both together.
         */
        public static final String hegongye = "getui.permission.GetuiService.com.beijing.hegongye";
    }
}
