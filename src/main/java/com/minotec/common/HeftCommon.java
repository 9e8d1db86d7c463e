/*
 * Holds an empty bootstrap hook; the private constructor blocks instances.
 */
package com.minotec.common;

public final class HeftCommon {

    private HeftCommon() {}

    public static void bootstrap() {}
}
