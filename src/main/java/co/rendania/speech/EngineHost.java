/*
 * Describes one engine server address. The port defaults to 5050 and enabled to true, and
 * connect_cost starts at Long.MAX_VALUE until a cost is measured.
 */
package co.rendania.speech;

public class EngineHost {
	public String type;
	public String ip;
	public int port = 5050;
	public String country;
	public String code;
	public boolean enabled = true;
	public long connect_cost = Long.MAX_VALUE; //未分配的连接时间设为最大值

	public EngineHost(String ip) {
		this.ip = ip;
	}
	
	public EngineHost(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}
	
	@Override
	public String toString() {
		return "EngineHost{" +
				"ip='" + ip + '\'' +
				", port=" + port +
				'}';
	}

}
