package device;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.HashMap;

/**
 * Reads the device identifiers (OAID, AAID, VAID) from the device-identifier SDK and hands them on as a
 * map with the keys "oaid", "aaid" and "vaid"; an identifier the device does not give is left out.
 */
public class DeviceIdLoader implements IIdentifierListener {

    public interface DeviceIdCallback {
        void onIdsLoaded(HashMap<String, String> ids);
    }

    private final DeviceIdCallback callback;

    public DeviceIdLoader(DeviceIdCallback callback) {
        this.callback = callback;
    }

    public void load(Context context) {
        MdidSdkHelper.InitSdk(context, false, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        HashMap<String, String> ids = new HashMap<>();
        if (isSupport && supplier != null) {
            put(ids, "oaid", supplier.getOAID());
            put(ids, "aaid", supplier.getAAID());
            put(ids, "vaid", supplier.getVAID());
        }
        if (callback != null) {
            callback.onIdsLoaded(ids);
        }
    }

    private static void put(HashMap<String, String> ids, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            ids.put(key, value);
        }
    }
}
