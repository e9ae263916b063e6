/*
 * Stand-in for flutter_boost's FlutterBoostRouteOptions (see FlutterBoost in this folder): a page
 * name with its arguments.
 */
package com.idlefish.flutterboost;

import java.util.Map;

/**
 * Keeps only the page name, arguments and unique id. Flutter_boost's own options also carry a
 * request code and an opaque flag, which this stub lacks.
 */
public class FlutterBoostRouteOptions {
    private final String pageName;

    private final Map<String, Object> arguments;

    private final String uniqueId;

    private FlutterBoostRouteOptions(Builder builder) {
        this.pageName = builder.pageName;
        this.arguments = builder.arguments;
        this.uniqueId = builder.uniqueId;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public String uniqueId() {
        return uniqueId;
    }

    public static class Builder {
        private String pageName;

        private Map<String, Object> arguments;

        private String uniqueId;

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
