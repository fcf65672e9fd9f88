package com.dalvolix.rin.enums;

// The outcome of NotEnoughUtility's combat checks
public enum EnumCombat {
    INVALID,
    NO_TRUE_SOURCE,
    TRUE_SOURCE,
    LIVING_TRUE_SOURCE
}
