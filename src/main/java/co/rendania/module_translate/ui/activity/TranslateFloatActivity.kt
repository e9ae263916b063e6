/*
 * Holds only a file-private TAG constant, visible to no other file.
 */
package co.rendania.module_translate.ui.activity

private const val TAG = "TranslateFloatActivity"
