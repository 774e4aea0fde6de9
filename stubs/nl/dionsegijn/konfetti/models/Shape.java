// Stand-in for nl.dionsegijn.konfetti.models.Shape: squares or circles.
package nl.dionsegijn.konfetti.models;

public final class Shape {
    public static final Shape Square = new Shape();
    public static final Shape Circle = new Shape();

    private Shape() {
    }
}
