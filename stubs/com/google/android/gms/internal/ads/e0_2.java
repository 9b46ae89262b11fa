package com.google.android.gms.internal.ads;

/** Stand-in for the physics engine's step timer, under the name the overlay code uses: b() restarts it, a() gives the milliseconds since. */
public final class e0_2 {
    private long start = System.nanoTime();

    public void b() {
        start = System.nanoTime();
    }

    public float a() {
        return (System.nanoTime() - start) / 1000000.0f;
    }
}
