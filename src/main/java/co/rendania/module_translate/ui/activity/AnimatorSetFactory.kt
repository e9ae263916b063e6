/*
 * Function object that builds a new, empty AnimatorSet on every call.
 */
package co.rendania.module_translate.ui.activity

import android.animation.AnimatorSet

internal object AnimatorSetFactory : () -> AnimatorSet {
    override fun invoke(): AnimatorSet = AnimatorSet()
}
