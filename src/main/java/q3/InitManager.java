package q3;

import common.SettingsManager;

/**
 * The same holder as {@link SettingsManager}; {@code InitManager.getInstance()} is its one instance.
 */
public class InitManager extends SettingsManager {
    private InitManager() {
    }
}
