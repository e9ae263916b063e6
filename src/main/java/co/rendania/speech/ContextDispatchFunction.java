/*
 * Wraps one of two AiSpeechManager handlers as a Function of a SpeechTask, chosen by type. Type 0
 * treats first as an Android Context and second as a String, and passes them to
 * invokeSynthesizeTextRecord. Every other type treats first as the AiSpeechManager and second as a
 * SpeechSessionContext, and passes them to invokeTranslateResult.
 */
package co.rendania.speech;

import android.content.Context;

import java.util.function.Function;

// Synthetic lambda class extracted from AiSpeechManager.
public final class ContextDispatchFunction implements Function {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ Object first;
  public final /* synthetic */ Object second;
  public final /* synthetic */ long session;

  public /* synthetic */ ContextDispatchFunction(Object first, Object second, long session, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.session = session;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.type) {
      case 0 -> {
        long l = this.session;
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.invokeSynthesizeTextRecord((Context)this.first, (String)this.second, l, speechTask);
      }
    }
          // This branch is reached for any type except 0. The casts throw ClassCastException if
          // first and second were not built for it.
          long l = this.session;
          SpeechTask speechTask = (SpeechTask)object;
          return AiSpeechManager.invokeTranslateResult((AiSpeechManager)this.first, (SpeechSessionContext)this.second, l, speechTask);
  }
}
