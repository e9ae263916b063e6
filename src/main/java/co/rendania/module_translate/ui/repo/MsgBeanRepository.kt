package co.rendania.module_translate.ui.repo

import javax.inject.Inject

/**
 * The translation screens' message store (the view models' third repository). Only its
 * injection is needed by the conversation screen.
 */
class MsgBeanRepository @Inject constructor()
