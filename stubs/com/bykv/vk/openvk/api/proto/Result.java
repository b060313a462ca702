/*
 * Stand-in for the CSJ mediation bridge (com.bykv.vk.openvk), which no registry serves: the answer of a
 * bridge call.
 */
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
