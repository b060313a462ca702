/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the init callback.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
