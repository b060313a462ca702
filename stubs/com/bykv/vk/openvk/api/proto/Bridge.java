/*
 * Stand-in for the CSJ mediation bridge (com.bykv.vk.openvk), which no registry serves: a call by method
 * id with a value set.
 */
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int methodId, ValueSet values, Class<T> returnType);

    ValueSet values();
}
