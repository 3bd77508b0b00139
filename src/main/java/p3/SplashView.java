package p3;

/**
 * The same view as {@link view.SplashView}.
 */
public interface SplashView extends view.SplashView {
}
