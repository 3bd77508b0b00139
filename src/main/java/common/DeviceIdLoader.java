package common;

/**
 * The same loader as {@link device.DeviceIdLoader}.
 */
public class DeviceIdLoader extends device.DeviceIdLoader {
    public DeviceIdLoader(DeviceIdCallback callback) {
        super(callback);
    }
}
