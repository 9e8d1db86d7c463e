/*
 * Names the five load zones, lightest to heaviest, that HeftCarryRules.zoneForRatio returns.
 */
package com.minotec.common.encumbrance;

public enum LoadZone {
    VERY_LIGHT,
    LIGHT,
    NORMAL,
    HEAVY,
    CRITICAL
}
