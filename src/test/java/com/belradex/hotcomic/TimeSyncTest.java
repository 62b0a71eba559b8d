package com.belradex.hotcomic;

import android.content.Intent;

import com.belradex.hotcomic.activities.MainActivity;

import org.junit.Test;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import app.ui.BaseActivity;
import app.ui.recycler.NtpClient;
import stubs.NtpServer;

import static org.junit.Assert.*;

public class TimeSyncTest extends AppTest {
    private static final long HOUR = 3600_000L;

    /** The port is free once the closed socket's receiving thread has left it. */
    private static DatagramSocket bind(String host) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), 123));
            } catch (java.net.BindException e) {
                if (i == 40) throw e;
                Thread.sleep(25);
            }
        }
    }

    @Test
    public void activityTakesTheNetworkTimeAndItsText() {
        BaseActivity.currentDate = null;
        signIn("ayu@example.com");
        start(MainActivity.class, new Intent());
        assertTrue(idleUntil(() -> BaseActivity.currentDate != null));
        assertEquals(System.currentTimeMillis(), BaseActivity.currentDate.getTime(), 3000);
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd yyyy kk:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        assertEquals(format.format(BaseActivity.currentDate), BaseActivity.currentTimeText);
    }

    @Test
    public void ntpTimestampsAndClockOffset() throws Exception {
        NtpClient client = new NtpClient(null);
        byte[] bytes = {0, 0, 1, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        assertEquals(511, client.readUnsignedInt(bytes, 0));
        assertEquals(0xFFFFFFFFL, client.readUnsignedInt(bytes, 4));
        byte[] stamp = {(byte) 0x83, (byte) 0xAA, 0x7E, (byte) 0x81, (byte) 0x80, 0, 0, 0}; // 2208988801 s + 1/2
        assertEquals(1500, client.readTimestamp(stamp, 0));
        byte[] buffer = new byte[48];
        client.writeTimestamp(buffer, 40, 1797000000123L);
        assertEquals(1797000000123L, client.readTimestamp(buffer, 40), 1);

        // a time server whose clock is an hour ahead of this device's (in place of the stand-in for a moment)
        String host = System.getProperty("hotcomic.ntp.host");
        ntp.stop();
        try (DatagramSocket server = bind(host)) {
            Thread answer = new Thread(() -> {
                try {
                    byte[] b = new byte[48];
                    DatagramPacket request = new DatagramPacket(b, 48);
                    server.receive(request);
                    System.arraycopy(b, 40, b, 24, 8);
                    client.writeTimestamp(b, 32, System.currentTimeMillis() + HOUR);
                    client.writeTimestamp(b, 40, System.currentTimeMillis() + HOUR);
                    server.send(new DatagramPacket(b, 48, request.getSocketAddress()));
                } catch (java.io.IOException ignored) {
                }
            });
            answer.start();
            assertTrue(client.requestTime(host, 5000));
            answer.join();
            assertEquals(System.currentTimeMillis() + HOUR, client.networkTime, 1000);
        } finally {
            ntp = NtpServer.start(123);
        }
    }
}
