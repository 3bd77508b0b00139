package p3;

/**
 * The same view as {@link view.RechargeView}.
 */
public interface RechargeView extends view.RechargeView {
}
