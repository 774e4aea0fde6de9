// Stand-in for nl.dionsegijn.konfetti.models.Size: a particle size in dp.
package nl.dionsegijn.konfetti.models;

public final class Size {
    final int sizeInDp;

    public Size(int sizeInDp) {
        this.sizeInDp = sizeInDp;
    }

    public int getSizeInDp() {
        return sizeInDp;
    }
}
