/*
 * Persists the chosen environment name through SpUtils under one preference key.
 */
package com.rendania.upup.base.utils

object EnvUtil {
    private const val TAG = "EnvUtil"

    private const val ENV_KEY = "env_key"

    const val ENV_DEV = "dev"
    const val ENV_TEST = "test"
    const val ENV_SIMULATION = "simulation"
    const val ENV_RELEASE = "release"

    fun getEnv(): String {
        // Returns release until saveEnv has stored a value.
        return SpUtils.getString(ENV_KEY, ENV_RELEASE)
    }

    /**
     * Stores any string without checking it against the ENV_ constants.
     */
    fun saveEnv(env: String) {
        SpUtils.putString(ENV_KEY, env)
    }
}
