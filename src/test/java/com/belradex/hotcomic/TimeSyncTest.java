/*
 * Checks the network time sync. After MainActivity starts, BaseActivity holds a date close to the
 * device clock and that date's text in Jakarta time. NtpClient must read and write NTP timestamps
 * and take a server's clock offset. The second test binds its own UDP time server on port 123 that
 * answers one request an hour ahead, so requestTime must give a time one hour from now.
 */
package com.belradex.hotcomic;

import android.content.Intent;

import com.belradex.hotcomic.activities.MainActivity;

import org.junit.Test;

import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import app.ui.BaseActivity;
import app.ui.recycler.NtpClient;

import static org.junit.Assert.*;

public class TimeSyncTest extends AppTest {
    private static final long HOUR = 3600_000L;

    @Test
    public void activityTakesTheNetworkTimeAndItsText() {
        // Cleared first because the static may still hold another test's date, so the wait below
        // passes only after a new sync.
        BaseActivity.currentDate = null;
        signIn("ayu@example.com");
        start(MainActivity.class, new Intent());
        assertTrue(idleUntil(() -> BaseActivity.currentDate != null));
        assertEquals(System.currentTimeMillis(), BaseActivity.currentDate.getTime(), 3000);
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd yyyy");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        // currentTimeText is the date alone, as month name, two-digit day and year, in Jakarta's
        // zone.
        assertEquals(format.format(BaseActivity.currentDate), BaseActivity.currentTimeText);
    }

    @Test
    public void ntpTimestampsAndClockOffset() throws Exception {
        NtpClient client = new NtpClient(null);
        byte[] bytes = {0, 0, 1, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        // Four bytes are read big-endian as unsigned: 0x000001FF is 511, and 0xFFFFFFFF stays
        // positive as a long.
        assertEquals(511, client.readUnsignedInt(bytes, 0));
        assertEquals(0xFFFFFFFFL, client.readUnsignedInt(bytes, 4));
        byte[] stamp = {(byte) 0x83, (byte) 0xAA, 0x7E, (byte) 0x81, (byte) 0x80, 0, 0, 0}; // 2208988801 s + 1/2
        // NTP counts seconds from 1900, 2208988800 s before the Unix epoch, so the stamp in the
        // comment lies 1.5 s after that epoch, which is 1500 ms.
        assertEquals(1500, client.readTimestamp(stamp, 0));
        byte[] buffer = new byte[48];
        client.writeTimestamp(buffer, 40, 1797000000123L);
        // A timestamp written and read back may differ by 1 ms, because the 32-bit fraction cannot
        // hold every millisecond exactly.
        assertEquals(1797000000123L, client.readTimestamp(buffer, 40), 1);

        // a time server an hour ahead of this device, on a free loopback address beside the stand-in's
        String[] ip = System.getProperty("hotcomic.ntp.host").split("\\.");
        DatagramSocket server = null;
        // Tries third-octet values 1 to 255 on the configured host's address until one binds, and
        // rethrows the error if 255 is taken too.
        for (int i = 1; server == null; i++) {
            try {
                server = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(ip[0] + "." + ip[1] + "." + i + "." + ip[3]), 123));
            } catch (BindException taken) {
                if (i == 255) throw taken;
            }
        }
        try (DatagramSocket socket = server) {
            // The thread answers a single request; an IOException, such as the socket being
            // closed, ends it.
            new Thread(() -> {
                try {
                    byte[] b = new byte[48];
                    DatagramPacket request = new DatagramPacket(b, 48);
                    socket.receive(request);
                    // Follows the NTP packet layout: the client's transmit timestamp at 40 is
                    // echoed as the originate timestamp at 24, then receive (32) and transmit (40)
                    // are set an hour ahead, so the computed offset comes to about one hour.
                    System.arraycopy(b, 40, b, 24, 8);
                    client.writeTimestamp(b, 32, System.currentTimeMillis() + HOUR);
                    client.writeTimestamp(b, 40, System.currentTimeMillis() + HOUR);
                    socket.send(new DatagramPacket(b, 48, request.getSocketAddress()));
                } catch (java.io.IOException closed) {
                }
            }).start();
            assertTrue(client.requestTime(socket.getLocalAddress().getHostAddress(), 5000));
            // networkTime must be within 1000 ms of the device clock plus an hour.
            assertEquals(System.currentTimeMillis() + HOUR, client.networkTime, 1000);
        }
    }
}
