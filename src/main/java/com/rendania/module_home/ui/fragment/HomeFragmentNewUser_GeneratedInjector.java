/*
 * Declares the hook through which Hilt injects dependencies into HomeFragmentNewUser.
 */
package com.rendania.module_home.ui.fragment;

public interface HomeFragmentNewUser_GeneratedInjector {
  void injectHomeFragmentNewUser(HomeFragmentNewUser homeFragmentNewUser);
}
