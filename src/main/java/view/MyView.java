package view;

/**
 * The same view as {@link UniverseRoleDetailView}, under the name MyPresenter once used.
 */
public interface MyView extends UniverseRoleDetailView {
}
