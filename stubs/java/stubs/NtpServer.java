// Stand-in for the public NTP time server that NtpSyncTask asks (host from the hotcomic.ntp.host setting):
// answers NTP client requests on this machine (127.0.0.1, or the loopback address that setting names) with this
// machine's clock, on a daemon thread.
package stubs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class NtpServer {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private final DatagramSocket socket;

    private NtpServer(DatagramSocket socket) {
        this.socket = socket;
    }

    /** Listens on hotcomic.ntp.host (default 127.0.0.1) at the given port (NtpClient asks port 123). */
    public static NtpServer start(int port) {
        try {
            InetAddress host = InetAddress.getByName(System.getProperty("hotcomic.ntp.host", "127.0.0.1"));
            NtpServer server = new NtpServer(new DatagramSocket(new InetSocketAddress(host, port)));
            Thread thread = new Thread(server::serve, "ntp-stand-in");
            thread.setDaemon(true);
            thread.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] request = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(request, request.length);
                // Every datagram gets an answer, whatever its mode, whereas an NTP server answers
                // only client-mode requests and ignores other packets.
                socket.receive(packet);
                long received = System.currentTimeMillis();
                byte[] reply = new byte[48];
                // Leap indicator 0, the client's version, mode 4 (server); stratum 1, reference "LOCL".
                reply[0] = (byte) ((request[0] & 0x38) | 4);
                // A real stratum-1 server reports this level because it takes its time from a
                // reference clock, but here the time is just this machine's clock, unchecked.
                reply[1] = 1;
                reply[2] = request[2];
                reply[3] = -20;
                System.arraycopy("LOCL".getBytes(), 0, reply, 12, 4);
                writeTimestamp(reply, 16, received);
                System.arraycopy(request, 40, reply, 24, 8);
                writeTimestamp(reply, 32, received);
                writeTimestamp(reply, 40, System.currentTimeMillis());
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed by stop() (the loop ends), or one failed exchange (the next is served)
            }
        }
    }

    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    /** Starts the server on the port given (default 123) and keeps the process running. */
    public static void main(String[] args) throws InterruptedException {
        NtpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 123);
        System.out.println("NTP on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
