/*
 * Hilt entry point installed in the singleton component; through injectApp the component fills
 * App's injectable members.
 */
package co.rendania.livetranslator;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
public interface App_GeneratedInjector {
  /**
   * Called with the App instance whose fields the singleton component fills.
   */
  void injectApp(App app);
}
