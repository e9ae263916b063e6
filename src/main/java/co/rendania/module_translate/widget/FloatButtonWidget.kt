package co.rendania.module_translate.widget

/**
 * Declares no members, so it holds no state or behaviour of its own.
 */
class FloatButtonWidgetKt
