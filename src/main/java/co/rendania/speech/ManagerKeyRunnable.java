/*
 * Packages a key, session, index and text so that a finished or error callback on AiSpeechManager
 * can run later as a Runnable. type 0 selects invokeFinishedCallback and any other value selects
 * invokeErrorCallback. Both receive the same four values in the same order as the constructor.
 */
package co.rendania.speech;

// Synthetic lambda class extracted from AiSpeechManager.
public final class ManagerKeyRunnable implements Runnable {

  // selects which lambda body runs
  public final /* synthetic */ int type;
  public final /* synthetic */ AiSpeechManager manager;
  public final /* synthetic */ String key;
  public final /* synthetic */ long session;
  public final /* synthetic */ int index;
  public final /* synthetic */ String text;

  public /* synthetic */ ManagerKeyRunnable(AiSpeechManager manager, String key, long session, int index, String text, int type) {
    this.type = type;
    this.manager = manager;
    this.key = key;
    this.session = session;
    this.index = index;
    this.text = text;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0 -> AiSpeechManager.invokeFinishedCallback(this.manager, this.key, this.session, this.index, this.text);
      default -> AiSpeechManager.invokeErrorCallback(this.manager, this.key, this.session, this.index, this.text);
    }
  }
}
