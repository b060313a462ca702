/*
 * Stand-in for the Tongdun risk SDK (cn.tongdun.mobrisk), which no registry serves: the callback that
 * receives the black box.
 */
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
