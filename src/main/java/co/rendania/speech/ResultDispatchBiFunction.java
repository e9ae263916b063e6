/*
 * Routes a result and a SpeechError to one of four static AiSpeechManager handlers chosen by type,
 * and holds no other state. Type 0 goes to fetchHostsCallback and type 2 to fetchHostsCallbackAlt,
 * both with the first argument as a List. Type 1 goes to fetchConfigCallbackAlt, and every other
 * value goes to fetchConfigCallback, both with an AiSpeechManager.Config.
 */
package co.rendania.speech;

import java.util.List;
import java.util.function.BiFunction;

// Synthetic lambda class extracted from AiSpeechManager.
public final class ResultDispatchBiFunction implements BiFunction {

  // selects which lambda body runs
  public final /* synthetic */ int type;

  public /* synthetic */ ResultDispatchBiFunction(int type) {
    this.type = type;
  }

  @Override
  public final Object apply(Object object, Object object2) {
    switch (this.type) {
      case 0 -> {
        List list = (List)object;
        SpeechError speechError = (SpeechError)object2;
        return AiSpeechManager.fetchHostsCallback(list, speechError);
      }
      case 1 -> {
        AiSpeechManager.Config config = (AiSpeechManager.Config)object;
        SpeechError speechError = (SpeechError)object2;
        return AiSpeechManager.fetchConfigCallbackAlt(config, speechError);
      }
      case 2 -> {
        List list = (List)object;
        SpeechError speechError = (SpeechError)object2;
        return AiSpeechManager.fetchHostsCallbackAlt(list, speechError);
      }
    }
          // Any type outside 0 to 2, including negatives, lands here. The first argument must then
          // be a Config, or the cast throws.
          AiSpeechManager.Config config = (AiSpeechManager.Config)object;
          SpeechError speechError = (SpeechError)object2;
          return AiSpeechManager.fetchConfigCallback(config, speechError);
  }
}
