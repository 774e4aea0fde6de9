package app.quiz.ui;

/**
 * Stateless, so the one shared instance serves every use.
 */
public final class MainActivityCallback implements b.a.e.b_2 {
    public static final MainActivityCallback instance = new MainActivityCallback();

    @Override // b.a.e.b_2
    public final void a(Object obj) {
        // The returned result is not used.
        b.a.e.a_2 result = (b.a.e.a_2) obj;
    }
}
