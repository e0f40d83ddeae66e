package com.talvanex.business;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Package-scoped permission; its prefix must match APPLICATION_ID.
         */
        public static final String C2D_MESSAGE = "com.talvanex.business.permission.C2D_MESSAGE";
    }
}
