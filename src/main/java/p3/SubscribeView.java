package p3;

/**
 * The same view as {@link view.SubscribeView}.
 */
public interface SubscribeView extends view.SubscribeView {
}
