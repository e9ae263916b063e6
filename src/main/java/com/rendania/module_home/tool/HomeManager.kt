/*
 * Saves and reads the home AI model choice through SpUtils, one value per user, keyed by a fixed
 * prefix plus the logged-in user's id.
 */
package com.rendania.module_home.tool

import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

object HomeManager {
    private const val HOME_AI_MODEL = "HOME_AI_MODEL"


    /**
     * Returns 1 when nothing is saved; with no user the key is HOME_AI_MODEL-1, with user id 42 it
     * is HOME_AI_MODEL42.
     */
    fun getAiModel(): Int {
        return SpUtils.getInt(
            HOME_AI_MODEL + (LoginServiceImplWrap.getUserInfo()?.id ?: -1L),
            1
        )
    }

    fun saveAiModel(aiModel: Int) {
        SpUtils.put(
            HOME_AI_MODEL + (LoginServiceImplWrap.getUserInfo()?.id ?: -1L),
            aiModel
        )
    }
}
