/*
 * Attaches a stored session number to a forwarded Function call. Applying it to a SpeechTask calls
 * forwardPlayTextSession when type is 0 and forwardPlayTextLong otherwise. Each call receives the
 * wrapped function, the session and the task.
 */
package co.rendania.speech;

import java.util.function.Function;

// Synthetic lambda class extracted from AiSpeechManager.
public final class SessionTaskFunction implements Function {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ Function function;
  public final /* synthetic */ long session;

  public /* synthetic */ SessionTaskFunction(Function function, long session, int type) {
    this.type = type;
    this.function = function;
    this.session = session;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.type) {
      case 0 -> {
        long l = this.session;
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.forwardPlayTextSession(this.function, l, speechTask);
      }
    }
    // This path is reached for every type except 0, with the same arguments as the first branch.
    long l = this.session;
    SpeechTask speechTask = (SpeechTask)object;
    return AiSpeechManager.forwardPlayTextLong(this.function, l, speechTask);
  }
}
