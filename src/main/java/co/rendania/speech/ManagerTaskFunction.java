/*
 * Binds an AiSpeechManager play step to a session, two codes and a follow-up Function, then
 * applies it to the SpeechTask that arrives. The constructor used sets type. The one taking an
 * AudioChannel sets 0 and routes to invokePlayTextChannel. The one taking a plain Object sets 1
 * and routes to invokePlayTextAsync. Both hand callback on untouched and put the incoming task
 * last.
 */
package co.rendania.speech;

import java.util.function.Function;

// Synthetic lambda class extracted from AiSpeechManager.
public final class ManagerTaskFunction implements Function {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ AiSpeechManager manager;
  /**
   * Holds an AudioChannel for type 0, which apply casts back. For type 1 it stays an Object and is
   * forwarded without a cast.
   */
  public final /* synthetic */ Object extra;
  public final /* synthetic */ long session;
  public final /* synthetic */ String code;
  public final /* synthetic */ String dstCode;
  public final /* synthetic */ Function callback;

  public /* synthetic */ ManagerTaskFunction(AiSpeechManager manager, AudioChannel extra, long session, String code, String dstCode, Function callback) {
    this.type = 0;
    this.manager = manager;
    this.extra = extra;
    this.session = session;
    this.code = code;
    this.dstCode = dstCode;
    this.callback = callback;
  }

  /**
   * This constructor takes code before session and dstCode after it. Both codes are Strings, so
   * swapping them at a call site compiles without warning.
   */
  public /* synthetic */ ManagerTaskFunction(AiSpeechManager manager, String code, long session, String dstCode, Object extra, Function callback) {
    this.type = 1;
    this.manager = manager;
    this.code = code;
    this.session = session;
    this.dstCode = dstCode;
    this.extra = extra;
    this.callback = callback;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.type) {
      case 0 -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.invokePlayTextChannel(this.manager, (AudioChannel)this.extra, this.session, this.code, this.dstCode, this.callback, speechTask);
      }
      default -> {
        SpeechTask speechTask = (SpeechTask)object;
        return AiSpeechManager.invokePlayTextAsync(this.manager, this.code, this.session, this.dstCode, this.extra, this.callback, speechTask);
      }
    }
  }
}
