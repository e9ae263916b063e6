/*
 * Declares only a private log tag named HomeNewPageFlutterFragment.
 */
package com.rendania.module_home.ui.flutter

private const val TAG = "HomeNewPageFlutterFragment"
