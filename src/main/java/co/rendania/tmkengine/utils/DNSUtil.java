/*
 * Resolves a fixed domain's IPv4 addresses by sending one UDP A-record query straight to a given
 * DNS server with Netty, then times a plain TCP connect to each address. startDns binds an
 * ephemeral UDP channel whose pipeline encodes the query and decodes the reply for the inner
 * handler. That handler appends each A answer to the shared ips list and closes the channel, and
 * startDns waits on that close before returning the list. testConnectCost applies the same connect
 * timing to EngineHost entries and stores the result on each host.
 */
package co.rendania.tmkengine.utils;

import co.rendania.speech.EngineHost;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.dns.DatagramDnsQuery;
import io.netty.handler.codec.dns.DatagramDnsQueryEncoder;
import io.netty.handler.codec.dns.DatagramDnsResponse;
import io.netty.handler.codec.dns.DatagramDnsResponseDecoder;
import io.netty.handler.codec.dns.DefaultDnsQuestion;
import io.netty.handler.codec.dns.DnsQuestion;
import io.netty.handler.codec.dns.DnsRawRecord;
import io.netty.handler.codec.dns.DnsRecord;
import io.netty.handler.codec.dns.DnsRecordType;
import io.netty.handler.codec.dns.DnsSection;
import io.netty.util.NetUtil;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <h2>DNS 工具类</h2>
 * 使用 netty 直接向指定的 DNS 服务器查询域名的 A 记录，并测试各 IP 的连接耗时。
 */
public class DNSUtil {
    /**
     * Filled by the inner handler and returned by startDns; a second startDns on the same instance
     * appends after the first results.
     */
    private final ArrayList<String> ips = new ArrayList<>();

    /**
     * A new instance keeps the list empty at start; the result is empty when the query timed out
     * or failed, since startDns logs errors instead of throwing.
     */
    public static List<String> fetch() {
        DNSUtil dnsUtil = new DNSUtil();
        ArrayList<String> ipList = dnsUtil.startDns(DNSUtil.ALI_DNS_SERVER, DNSUtil.DNS_PORT, DNSUtil.DOMAIN);
        System.out.println("ip address is: " + ipList);
        testDelay(ipList);
        return ipList;
    }

    static final String ALI_DNS_SERVER = "223.5.5.5";
    static final String GOOGLE_DNS_SERVER = "8.8.8.8";

    static final int DNS_PORT = 53;
    static final String DOMAIN = "relay.service.example";

    public static void main(String[] args) {
        DNSUtil dnsUtil = new DNSUtil();
        ArrayList<String> ipList = dnsUtil.startDns(DNSUtil.ALI_DNS_SERVER, DNSUtil.DNS_PORT, DNSUtil.DOMAIN);
        System.out.println("ip address is: " + ipList);
        testDelay(ipList);
    }

    /**
     * Tries each host in turn with a 2000 ms connect timeout. A reachable host stores its elapsed
     * milliseconds in connect_cost and an unreachable one stores Long.MAX_VALUE, so sorting by
     * that field ascending puts failures last. For example, a 35 ms connect stores 35, while a
     * timeout stores Long.MAX_VALUE even though about 2000 ms passed.
     */
    public static void testConnectCost(List<EngineHost> hosts) {
        NioEventLoopGroup workerGroup = new NioEventLoopGroup();
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2000);
        bootstrap.group(workerGroup)
                .channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<Channel>() {
                    @Override
                    public void initChannel(Channel ch) {

                    }
                });
        for (EngineHost host : hosts) {
            long start = System.currentTimeMillis();
            String ip = host.ip;
            int port = host.port;
            boolean connected = false;
            try {
                // Waits for the connect and then the close, so the time includes closing; a
                // timeout or refusal throws from sync() and leaves connected false.
                bootstrap.connect(ip, port).sync().channel().close().sync();
                connected = true;
            } catch (Exception e) {
                TmkLogger.d("连接等异常(ConnectTimeoutException | IOException): " + e.getLocalizedMessage());
                e.printStackTrace();
            } finally {
                long end = System.currentTimeMillis();
                host.connect_cost = connected ? end - start : Long.MAX_VALUE;
                TmkLogger.d(ip + " 连接消耗时间时间: " + (end - start));
            }
        }
        workerGroup.shutdownGracefully();
    }


    /**
     * Same timing loop on fixed port 7889 for plain address strings; it only logs the times.
     */
    public static void testDelay(List<String> ips) {
        final int port = 7889;
        NioEventLoopGroup workerGroup = new NioEventLoopGroup();
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2000);
        bootstrap.group(workerGroup)
                .channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<Channel>() {
                    @Override
                    public void initChannel(Channel ch) {

                    }
                });
        for (String ip : ips) {
            long start = System.currentTimeMillis();
            try {
                bootstrap.connect(ip, port).sync().channel().close().sync();
            } catch (Exception e) {
                TmkLogger.d("连接等异常(ConnectTimeoutException | IOException): " + e.getLocalizedMessage());
                e.printStackTrace();
            } finally {
                long end = System.currentTimeMillis();
                TmkLogger.d(ip + " 连接消耗时间时间: " + (end - start));
            }
        }
        workerGroup.shutdownGracefully();
    }

    /**
     * Blocks until the handler closes the channel after the first reply or ten seconds pass;
     * errors are logged, never thrown, and ips is returned either way.
     */
    public ArrayList<String> startDns(String dns, int port, String domain) {
        InetSocketAddress address = new InetSocketAddress(dns, port);
        NioEventLoopGroup group = new NioEventLoopGroup();
        try {
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.group(group).channel(NioDatagramChannel.class)
                    .handler(new ChannelInitializer<Channel>() {
                        @Override
                        public void initChannel(Channel ch) {
                            ch.pipeline().addLast(new DatagramDnsQueryEncoder())
                                    .addLast(new DatagramDnsResponseDecoder())
                                    .addLast(new UdpChannelInboundHandler());
                        }
                    });
            Channel channel = bootstrap.bind(0).sync().channel();// 参数是local port
            // The id is the current time in whole seconds, so queries sent in the same second
            // share it.
            long id = System.currentTimeMillis() / 1000;
            DatagramDnsQuery query = new DatagramDnsQuery(null, address, (int) id);
            DefaultDnsQuestion question = new DefaultDnsQuestion(domain, DnsRecordType.A);
            query.setRecord(DnsSection.QUESTION, question);// 查询A记录
            channel.writeAndFlush(query).sync();
            // await returns false when ten seconds pass before the handler closes the channel.
            boolean isDone = channel.closeFuture().await(10L, TimeUnit.SECONDS);
            // Closes the channel here so the UDP port is freed; ips stays unchanged.
            if (!isDone) {
                System.out.println("DNS查询失败");
                channel.close().sync();
            }
        } catch (Exception e) {
            TmkLogger.d("连接等异常(ConnectTimeoutException | IOException): " + e.getLocalizedMessage());
            e.printStackTrace();
        } finally {
            group.shutdownGracefully();
        }
        return ips;
    }

    public class UdpChannelInboundHandler extends SimpleChannelInboundHandler<DatagramDnsResponse> {
        /**
         * Closing in finally, even when readMsg throws, completes the closeFuture that startDns
         * waits on.
         */
        @Override
        public void channelRead0(ChannelHandlerContext ctx, DatagramDnsResponse response) {// 读取udp报文
            try {
                readMsg(response);
            } finally {
                ctx.close();
            }
        }

        private void readMsg(DatagramDnsResponse response) {
            final int count = response.count(DnsSection.QUESTION);
            if (count > 0) {
                DnsQuestion question = response.recordAt(DnsSection.QUESTION, 0);
                System.out.println("question is :" + question);
            }
            final int count1 = response.count(DnsSection.ANSWER);
            System.out.println("解析到 ip 数量: " + count1);
            // Only A answers add an address; other types such as CNAME are skipped.
            for (int i = 0; i < count1; i++) {
                DnsRecord record = response.recordAt(DnsSection.ANSWER, i);
                DnsRecordType type = record.type();
                if (type == DnsRecordType.A) {
                    // Answers arrive as raw records, so the 4-byte payload is turned into dotted
                    // form, e.g. bytes 10,0,0,1 become 10.0.0.1.
                    DnsRawRecord raw = (DnsRawRecord) record;
                    String ip = NetUtil.bytesToIpAddress(ByteBufUtil.getBytes(raw.content()));
                    ips.add(ip);
                    System.out.println("ip address is: " + ip);
                }
            }
        }
    }
}
