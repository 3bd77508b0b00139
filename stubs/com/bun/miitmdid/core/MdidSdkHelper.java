// Stand-in for the MSA device-identifier (OAID) SDK's com.bun.miitmdid.core.MdidSdkHelper, which
// Maven Central does not serve. No device here offers the MSA identifier service, so it reports
// what the SDK reports on such a device: not supported, with empty OAID, VAID and AAID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device's identifiers.
 */
public class MdidSdkHelper {
    private static final String TAG = "MdidSdkHelper";

    private MdidSdkHelper() {
    }

    /**
     * Hands the identifiers to listener (at once, on the calling thread) and returns
     * {@link ErrorCode#INIT_ERROR_DEVICE_NOSUPPORT}: this device gives none.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (isLogOn) {
            Log.i(TAG, "device identifiers are not supported here");
        }
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }

                @Override
                public String getVAID() {
                    return "";
                }

                @Override
                public String getAAID() {
                    return "";
                }
            });
        }
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
