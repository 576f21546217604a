package com.galnevel.liquorworld;

public final class Manifest {


    /**
     * Permission defined for the C2D Message.
     **/
    public static final class permission {
        /**
         * Prefixed with the app package; keep both identical if either changes.
         */
        public static final String C2D_MESSAGE = "com.galnevel.liquorworld.permission.C2D_MESSAGE";
    }
}
