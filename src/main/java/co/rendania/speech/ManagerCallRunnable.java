/*
 * Defers a fetch on AiSpeechManager as a Runnable that carries the key and a BiFunction and passes
 * both through unchanged. type 0 calls invokeFetchConfig; every other value calls
 * invokeFetchHosts.
 */
package co.rendania.speech;

import java.util.function.BiFunction;

// Synthetic lambda class extracted from AiSpeechManager.
public final class ManagerCallRunnable implements Runnable {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ AiSpeechManager manager;
  public final /* synthetic */ String key;
  public final /* synthetic */ BiFunction function;

  public /* synthetic */ ManagerCallRunnable(AiSpeechManager manager, String key, BiFunction function, int type) {
    this.type = type;
    this.manager = manager;
    this.key = key;
    this.function = function;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0 -> AiSpeechManager.invokeFetchConfig(this.manager, this.key, this.function);
      default -> AiSpeechManager.invokeFetchHosts(this.manager, this.key, this.function);
    }
  }
}
