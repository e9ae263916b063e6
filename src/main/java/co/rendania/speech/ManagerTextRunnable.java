/*
 * Defers a speak-start or speak-end notification on AiSpeechManager until run, carrying key,
 * session, code, text and an extra value. type 0 calls invokeSpeakStartCallback; any other value
 * calls invokeSpeakEndCallback. Each receives the fields in constructor order.
 */
package co.rendania.speech;

// Synthetic lambda class extracted from AiSpeechManager.
public final class ManagerTextRunnable implements Runnable {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ AiSpeechManager manager;
  public final /* synthetic */ String key;
  public final /* synthetic */ long session;
  public final /* synthetic */ String code;
  public final /* synthetic */ String text;
  /**
   * extra is untyped so either callback can receive whatever value the caller supplied. It is
   * passed on without a cast.
   */
  public final /* synthetic */ Object extra;

  public /* synthetic */ ManagerTextRunnable(AiSpeechManager manager, String key, long session, String code, String text, Object extra, int type) {
    this.type = type;
    this.manager = manager;
    this.key = key;
    this.session = session;
    this.code = code;
    this.text = text;
    this.extra = extra;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0 -> AiSpeechManager.invokeSpeakStartCallback(this.manager, this.key, this.session, this.code, this.text, this.extra);
      default -> AiSpeechManager.invokeSpeakEndCallback(this.manager, this.key, this.session, this.code, this.text, this.extra);
    }
  }
}
