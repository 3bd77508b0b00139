// Stand-in for the MSA device-identifier (OAID) SDK's
// com.bun.miitmdid.interfaces.IIdentifierListener, which Maven Central does not serve: how
// MdidSdkHelper.InitSdk hands back the identifiers.
package com.bun.miitmdid.interfaces;

/**
 * Receives the device's identifiers.
 */
public interface IIdentifierListener {
    /**
     * isSupport tells whether the device gives identifiers; supplier holds them.
     */
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
