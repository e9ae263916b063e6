/*
 * Declares the hook through which Hilt injects dependencies into App.
 */
package com.rendania.upup;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
