/*
 * An immutable value built through the nested Builder: each setter stores one field and returns
 * the builder so calls can be chained, and build copies all thirteen fields into public final
 * fields of a new result. Fields the builder never sets keep Java's defaults: null for the
 * strings, 0 for the longs and false for isFinal.
 */
package co.rendania.speech;

/**
 * One report on a recorder's link quality (BLE earbuds): packets received, lost and in all,
 * throughput and the device's signal and battery. isFinal marks the summary sent when recording
 * stops.
 */
public class ServiceQualityResult {
    public final String chkey;
    public final String name;
    public final String firmwareVersion;
    /**
     * Signal strength and battery level are kept as text, just as the builder received them;
     * nothing here parses them.
     */
    public final String rssi;
    public final String electric;
    public final long velocity;
    public final long loss;
    public final long totalLoss;
    public final long recv;
    public final long total;
    public final long createTime;
    public final long destroyTime;
    public final boolean isFinal;

    /**
     * Private, so a result can only come from Builder.build. The values are copied, so later
     * builder calls don't change a result that was already built.
     */
    private ServiceQualityResult(Builder b) {
        chkey = b.chkey;
        name = b.name;
        firmwareVersion = b.firmwareVersion;
        rssi = b.rssi;
        electric = b.electric;
        velocity = b.velocity;
        loss = b.loss;
        totalLoss = b.totalLoss;
        recv = b.recv;
        total = b.total;
        createTime = b.createTime;
        destroyTime = b.destroyTime;
        isFinal = b.isFinal;
    }

    public static class Builder {
        private String chkey, name, firmwareVersion, rssi, electric;
        private long velocity, loss, totalLoss, recv, total, createTime, destroyTime;
        private boolean isFinal;

        public Builder chkey(String v) { chkey = v; return this; }
        public Builder name(String v) { name = v; return this; }
        public Builder firmwareVersion(String v) { firmwareVersion = v; return this; }
        public Builder rssi(String v) { rssi = v; return this; }
        public Builder electric(String v) { electric = v; return this; }
        public Builder velocity(long v) { velocity = v; return this; }
        public Builder loss(long v) { loss = v; return this; }
        public Builder totalLoss(long v) { totalLoss = v; return this; }
        public Builder recv(long v) { recv = v; return this; }
        public Builder total(long v) { total = v; return this; }
        public Builder createTime(long v) { createTime = v; return this; }
        public Builder destroyTime(long v) { destroyTime = v; return this; }
        public Builder isFinal(boolean v) { isFinal = v; return this; }

        /**
         * Each call makes a new result from the builder's current values, so one builder can
         * produce several results.
         */
        public ServiceQualityResult build() {
            return new ServiceQualityResult(this);
        }
    }
}
