package kr.co.voiceware.java.vtapi;

/**
 * Stand-in (the VoiceText SDK can't be had): synthesis options (HoyaUtil calls the setters under
 * scrambled names: a = volume, b = speed, in per cent).
 */
public class Options {
    private int volume = 100;
    private int speed = 100;

    public void a(int volume) {
        this.volume = volume;
    }

    public void b(int speed) {
        this.speed = speed;
    }
}
