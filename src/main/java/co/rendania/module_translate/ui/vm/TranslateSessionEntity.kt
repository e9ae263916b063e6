/*
 * Builds a new simultaneous-translation history record stamped with the current time and date, an
 * empty entry list and the logged-in user's id.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

internal fun createTranslateSessionEntity(): TranslateHistoryEntity {
    val userInfo = LoginServiceImplWrap.getUserInfo()
    return TranslateHistoryEntity(
        System.currentTimeMillis(),
        DateUtils.getCurrentDate(),
        arrayListOf(),
        userInfo?.id,
        TranslateHistoryEntity.TranslateType.SIMULTANEOUS.type
    )
}
