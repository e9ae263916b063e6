/*
 * Wraps a Concentus Opus encoder and decoder sharing one sample rate and channel count. The
 * encoder is tuned for voice at minimum complexity, and getInst builds a 16 kHz mono instance. The
 * decoders use no FEC, and the encoder always writes from offset 0 into the full output array.
 */
package co.rendania.opus;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusBandwidth;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;
import io.github.jaredmdobson.concentus.OpusSignal;

public class OpusCodec {
	/**
	 * The static defaults are initialised at class load, before any instance field, so this
	 * default decoder is valid; the constructor then replaces it.
	 */
	OpusDecoder 	decoder = new OpusDecoder(DefaultSampleRate, DefaultChannels);
	OpusEncoder 	encoder;
	static int DefaultChannels = 1;
	static int DefaultSampleRate = 16000;
	
	/**
	 * Decodes all of input as one packet into outPcm from offset 0 and returns the count the
	 * decoder reports.
	 */
	public int decode(byte[] input, byte[] outPcm, int outPcmMaxSamples) throws OpusException {
		return this.decoder.decode(input, 0, input.length, outPcm, 0, outPcmMaxSamples, false);
	}
	
	public int decode(byte[] input, int inputOffset, int packetLen,byte[] outPcm, int outWriteOffset, int outPcmMaxSamples) throws OpusException {
		return this.decoder.decode(input, inputOffset, packetLen, outPcm, outWriteOffset, outPcmMaxSamples, false);
	}
	
	public OpusCodec(int sampleRate, int channels) throws OpusException
	{
		OpusApplication oa;
		oa = OpusApplication.OPUS_APPLICATION_AUDIO;
		encoder = new OpusEncoder(DefaultSampleRate, DefaultChannels, oa);
		decoder =  new OpusDecoder(sampleRate, channels);

		encoder = new OpusEncoder(sampleRate, channels, oa);
		encoder.setBandwidth(OpusBandwidth.OPUS_BANDWIDTH_AUTO);
		// The bitrate is set numerically equal to the sample rate, so 16000 Hz gives 16000 bit/s.
		encoder.setBitrate(sampleRate);
		encoder.setUseVBR(false);
		encoder.setUseConstrainedVBR(true);
		encoder.setComplexity(0);
		encoder.setPacketLossPercent(0);
		encoder.setSignalType(OpusSignal.OPUS_SIGNAL_VOICE);
	}

	public static OpusCodec getInst() throws OpusException {
		return new OpusCodec(DefaultSampleRate, DefaultChannels);
	}

	/**
	 * Uses the whole length of outOpusBuffer as the maximum packet size and returns the encoded
	 * byte count from Concentus.
	 */
	public int encode(byte[] pcmBuffer, int samplesPerChannel, byte[] outOpusBuffer) throws OpusException {
		int outOpusLen = outOpusBuffer.length;
		return encoder.encode(pcmBuffer,0, samplesPerChannel, outOpusBuffer, 0, outOpusLen);
	}

	public void setComplexity(int complexity)
	{
		encoder.setComplexity(complexity);
	}
}
