/*
 * Keeps one eagerly created instance, reached through getInstance, and stores whatever user the
 * last setUser call handed it, replacing any earlier one.
 */
package manager;

import com.gartavik.twinuni.bean.UserBean;

/**
 * Holds the signed-in user of this run.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserBean user;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
