package common;

import com.gartavik.twinuni.bean.InitBean;

/**
 * Holds the app-wide settings of this run: the screen size and the init data (links and video of the
 * start-up screens).
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private int screenWidth;
    private int screenHeight;
    private InitBean initBean;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }
}
