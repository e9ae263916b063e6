/*
 * Builds the target-language entry from TransManager's last-used other language code, paired with
 * the name TransLanguageTool maps that code to.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.bean.LanguageJsonBeanChild
import com.rendania.upup.comm.utils.TransLanguageTool
import com.rendania.upup.comm.utils.TransManager

internal object UsedTargetLanguageProvider : Function0<LanguageJsonBeanChild>{
    override fun invoke(): LanguageJsonBeanChild {
        // The getter is read twice, once for the code and once for the name lookup, and each
        // invoke creates a new object.
        return LanguageJsonBeanChild(
            TransManager.getLastlyUseLanguageOther(),
            TransLanguageTool.getLanguageNameByCode(TransManager.getLastlyUseLanguageOther())
        )
    }
}
