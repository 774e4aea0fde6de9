package com.applovin.exoplayer2.a;

/**
 * The library callback (ExoPlayer analytics) that was merged into the registration listener
 * (app.listeners.CompEntryResponseListener), split off so that the listener compiles on its own. Kept out of the build.
 */
public final class CompEntryResponseListenerLibraryPart implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final Object d;
    public final int e;

    public CompEntryResponseListenerLibraryPart(Object obj, int value, int index) {
        this.c = index;
        this.d = obj;
        this.e = value;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        Object obj2 = this.d;
        int value = this.e;
        switch (this.c) {
            case 0:
                a_2.S((b_2.a_2) obj2, value, (b_2) obj);
                return;
            default:
                a_2.Z((b_2.a_2) obj2, value, (b_2) obj);
                return;
        }
    }
}
