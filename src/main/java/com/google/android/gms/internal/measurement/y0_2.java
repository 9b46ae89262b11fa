package com.google.android.gms.internal.measurement;

/**
 * One step of a Kotlin data class's hashCode, under the name DlgEditPlayerData calls.
 */
public final class y0_2 {
    private y0_2() {
    }

    /** (hash + hashCode of value) * multiplier, with null hashing to 0. */
    public static int j(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
