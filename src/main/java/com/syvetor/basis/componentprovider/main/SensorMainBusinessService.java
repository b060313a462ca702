/*
 * Still abstract, so a concrete service must implement every other IMainBusinessService method;
 * these four hooks default to doing nothing and need no override.
 */
package com.syvetor.basis.componentprovider.main;

import org.json.JSONObject;

/**
 * Base of a main business service: the life and config hooks that a service may leave as they are.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onAppStart() {
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onConfigLoaded(JSONObject jsonObject) {
    }

    @Override
    public void onConfigRefreshed(JSONObject jsonObject) {
    }
}
