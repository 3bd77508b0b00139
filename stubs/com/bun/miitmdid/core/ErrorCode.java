// Stand-in for the MSA device-identifier (OAID) SDK's com.bun.miitmdid.core.ErrorCode, which
// Maven Central does not serve: the codes MdidSdkHelper.InitSdk returns.
package com.bun.miitmdid.core;

public class ErrorCode {
    /** The device gives no identifiers. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private ErrorCode() {
    }
}
