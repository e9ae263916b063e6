/*
 * Applies a per-sample compressor-limiter with a smoothed gain and a short lookahead delay. The
 * smoothed ratio g_fGs and the previous block g_nInDataOld carry over between calls, so blocks
 * must be fed in order, each holding at least g_iDataSize samples.
 */
package co.rendania.speech;

class AgcCppImp {
	float   g_fRate;
	float    g_fRatio     = 0.05f;
	float    g_fLookahead = 0.002f;
	float    g_fAttack    = 0.25327855f;
	float    g_fRelease   = 0.99965674f;
        float    g_fGs        = 0;
	float    g_fGain      = 3.0f;
	float    g_fThreshold = 0.24f;
	float g_fClip = 0.3f;
	int  g_iDataSize;
	short[] g_nInDataOld = new short[256];

	public AgcCppImp(float fRate, int iDataSize, float fGain)
	{
		g_fRate = fRate;
		g_iDataSize = iDataSize;
		g_nInDataOld = new short[iDataSize];
		// For a gain above 1, the clip level becomes 0.95/gain so a clipped sample times the gain
		// peaks near 0.95 full scale; gain 3 gives clip ≈0.3167 and threshold ≈0.2567.
		if (fGain > 1) {
			g_fGain = fGain;
			g_fClip = (float)(0.95/g_fGain);
			g_fThreshold = g_fClip - 0.06f;
		}
	}

	public int processAgc(short[] outData, short[]inData)
	{
		if(inData.length == 0) {
			// "No Input Data."
			return -1;
		}

		// At 16000 Hz this is 0.002×16000 = 32 samples. Output lags input by that many, and the
		// first 32 outputs come from the tail of the previous block.
		int lookahead_offset = (int) (g_fLookahead * g_fRate);

		int i;
		float fValue, fValueAfterCompressingAndLimiting, fGs;

		// keeps the last ratio for near-silent samples
		fGs = g_fGs;
		// Loops over g_iDataSize samples rather than inData.length.
		for (i = 0; i < g_iDataSize; i++)
		{
			fValue = Math.abs((float)inData[i] * (1.0f/32768.0f));
			if (fValue < g_fThreshold) {
				fValueAfterCompressingAndLimiting = fValue;
			} else {
				// Above the threshold only 5% of the excess is kept, then the result is capped at
				// g_fClip.
				fValueAfterCompressingAndLimiting = g_fThreshold + g_fRatio * (fValue - g_fThreshold);

				if (fValueAfterCompressingAndLimiting > g_fClip) {
					fValueAfterCompressingAndLimiting = g_fClip;
				}

			}


			// Near-silent samples keep the previous target ratio instead of dividing by about
			// zero.
			if (fValue > 1e-15) {
				fGs = (float)(fValueAfterCompressingAndLimiting / (fValue + 1e-8));
			}

			// A falling target uses the fast attack coefficient, keeping about 25% of the old
			// value. A rising one uses the slow release coefficient, keeping about 99.97%.
			if (fGs < g_fGs) {
				g_fGs = g_fAttack * g_fGs + (1 - g_fAttack) * fGs;
			} else {
				g_fGs = g_fRelease * g_fGs + (1 - g_fRelease) * fGs;
			}

			float fTotalGain = g_fGs * g_fGain;

			if (i < lookahead_offset) {
				outData[i] = (short) (Math.round(g_nInDataOld[g_iDataSize - lookahead_offset + i] * fTotalGain));
			} else {
				outData[i] = (short) (Math.round(inData[i - lookahead_offset] * fTotalGain));
			}

			g_nInDataOld[i] = inData[i];
		}

		return 1;
	}
}
