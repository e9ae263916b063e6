/*
 * Stand-in for the app's speech engine service (the real one can't be had; see README.md, "Engine
 * stand-in"): the work itself, handed to Debian's tools run as processes. Recognition: pocketsphinx
 * with its US English model; translation: the language pairs apertium has installed; speech:
 * espeak-ng's voices, resampled to the app's 16 kHz. A language a tool lacks is not supported.
 */
package co.rendania.enginestub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;

/** The Debian tools behind the engine stand-in; audio is 16 kHz 16-bit mono little-endian PCM. */
final class Tools {
    static final int RATE = 16000;
    private static final Path APERTIUM_MODES = Paths.get("/usr/share/apertium/modes");
    private static volatile Set<String> voices;

    private Tools() {
    }

    /** Whether recognition takes this language (an app code such as en-US): the English model only. */
    static boolean canRecognize(String code) {
        return "eng".equals(iso3(code));
    }

    /** Whether apertium has the pair installed (its mode, e.g. eng-spa). */
    static boolean canTranslate(String src, String dst) {
        return Files.isRegularFile(APERTIUM_MODES.resolve(mode(src, dst) + ".mode"));
    }

    /** The espeak-ng voice for the code (the code itself, else its language), or null when it has none. */
    static String voice(String code) throws IOException {
        if (voices == null) {
            Set<String> list = new HashSet<>();
            for (String line : run(null, "espeak-ng", "--voices").split("\n")) {
                String[] cols = line.trim().split("\\s+");
                if (cols.length > 1 && !cols[0].equals("Pty")) list.add(cols[1].toLowerCase(Locale.ROOT));
            }
            voices = list;
        }
        String full = code.toLowerCase(Locale.ROOT).replace('_', '-');
        String base = full.split("-")[0];
        return voices.contains(full) ? full : voices.contains(base) ? base : null;
    }

    /** What pocketsphinx hears in the audio: one line per utterance, none for silence. */
    static List<String> recognize(byte[] pcm) throws IOException {
        Path wav = Files.createTempFile("engine-stub-", ".wav");
        try {
            Files.write(wav, wav(pcm));
            List<String> heard = new ArrayList<>();
            for (String line : run(null, "pocketsphinx_continuous", "-infile", wav.toString(), "-logfn", "/dev/null").split("\n")) {
                if (!line.isBlank()) heard.add(line.trim());
            }
            return heard;
        } finally {
            Files.deleteIfExists(wav);
        }
    }

    /** apertium's translation of the text (-u: unknown words pass unmarked). */
    static String translate(String text, String src, String dst) throws IOException {
        return run(text, "apertium", "-u", mode(src, dst)).trim();
    }

    /** espeak-ng speaking the text with the voice, as 16 kHz PCM. */
    static byte[] speak(String text, String voice) throws IOException {
        byte[] wav = runBytes(text, "espeak-ng", "-v", voice, "--stdout");
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int rate = b.getInt(24);
        int pos = 12;
        // Chunks up to "data"; written to a pipe, its size field is unset, so the data runs to the end.
        while (pos + 8 <= wav.length && !new String(wav, pos, 4, StandardCharsets.US_ASCII).equals("data")) {
            pos += 8 + b.getInt(pos + 4);
        }
        short[] in = new short[Math.max(0, (wav.length - pos - 8) / 2)];
        b.position(Math.min(pos + 8, wav.length));
        b.asShortBuffer().get(in);
        // Linear interpolation to the app's rate.
        int n = (int) ((long) in.length * RATE / rate);
        ByteBuffer out = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < n; i++) {
            double at = (double) i * rate / RATE;
            int j = (int) at;
            double f = at - j;
            int next = Math.min(j + 1, in.length - 1);
            out.putShort((short) Math.round(in[j] * (1 - f) + in[next] * f));
        }
        return out.array();
    }

    private static String mode(String src, String dst) {
        return iso3(src) + "-" + iso3(dst);
    }

    private static String iso3(String code) {
        try {
            return code == null ? "" : Locale.forLanguageTag(code.replace('_', '-')).getISO3Language();
        } catch (MissingResourceException e) {
            return "";
        }
    }

    private static byte[] wav(byte[] pcm) {
        ByteBuffer h = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        h.putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        h.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return h.array();
    }

    private static String run(String input, String... command) throws IOException {
        return new String(runBytes(input, command), StandardCharsets.UTF_8);
    }

    /** Runs the command with the input on its standard input; its output, or IOException when it fails. */
    private static byte[] runBytes(String input, String... command) throws IOException {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream stdin = p.getOutputStream()) {
            if (input != null) stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stdout = p.getInputStream()) {
            stdout.transferTo(out);
        }
        try {
            if (p.waitFor() != 0) throw new IOException(command[0] + " exited with " + p.exitValue());
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            throw new IOException(command[0] + " interrupted");
        }
        return out.toByteArray();
    }
}
