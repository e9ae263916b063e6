/*
 * Each builder setter fills the one Params that build returns as is, and iLogMaxCount and
 * authInterval discard their argument.
 */
package com.iflytek.aikit.core;

/** Stand-in (the aikit SDK can't be had): the SDK's start parameters. */
public class BaseLibrary {
    public static class Params {
        String appId, apiKey, apiSecret, workDir;

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final Params p = new Params();

            public Builder appId(String v) { p.appId = v; return this; }

            public Builder apiKey(String v) { p.apiKey = v; return this; }

            public Builder apiSecret(String v) { p.apiSecret = v; return this; }

            public Builder workDir(String v) { p.workDir = v; return this; }

            public Builder iLogMaxCount(int v) { return this; }

            public Builder authInterval(int v) { return this; }

            public Params build() { return p; }
        }
    }
}
