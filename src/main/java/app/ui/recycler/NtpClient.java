/*
 * Gets the current time from an NTP server over UDP port 123 and keeps it in networkTime.
 * requestTime sends a 48-byte client request with the local send time in the transmit field. It
 * reads the reply into the same buffer and adds the offset worked out from the reply's timestamps
 * to the local receive time. readTimestamp and writeTimestamp convert between Java milliseconds
 * and NTP's 32.32 fixed-point seconds since 1900. networkTime holds a fresh value only after
 * requestTime returns true.
 */
package app.ui.recycler;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NtpClient {
   public long networkTime;
   public NtpCallback callback;

   public NtpClient(NtpCallback callback) {
      this.callback = callback;
   }

   /**
    * Reads four bytes as a big-endian unsigned 32-bit number. Example: bytes 0x80 0x00 0x00 0x01
    * give 2147483649, not a negative value.
    */
   public final long readUnsignedInt(byte[] bytes, int start) {
      int b0 = bytes[start];
      int b1 = bytes[start + 1];
      int b2 = bytes[start + 2];
      int b3 = bytes[start + 3];
      // Bytes are signed; turn them into their unsigned values
      b0 = (b0 & 0x80) == 128 ? (b0 & 0x7F) + 0x80 : b0;
      // Example: the byte -1 (0xFF) becomes 127 + 128 = 255.
      b1 = (b1 & 0x80) == 128 ? (b1 & 0x7F) + 0x80 : b1;
      b2 = (b2 & 0x80) == 128 ? (b2 & 0x7F) + 0x80 : b2;
      b3 = (b3 & 0x80) == 128 ? (b3 & 0x7F) + 0x80 : b3;
      return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + b3;
   }

   public final long readTimestamp(byte[] bytes, int start) {
      long seconds = readUnsignedInt(bytes, start);
      long fraction = readUnsignedInt(bytes, start + 4);
      // 2208988800 is the number of seconds between the 1900 NTP epoch and the 1970 Java epoch.
      // The fraction is scaled from 1/2^32 units to milliseconds, so 0x80000000 gives 500 ms.
      return ((seconds - 2208988800L) * 1000) + ((fraction * 1000L) / 0x100000000L);
   }

   public boolean requestTime(String host, int timeout) {
      DatagramSocket socket = null;
      try {
         socket = new DatagramSocket();
         socket.setSoTimeout(timeout);
         InetAddress address = InetAddress.getByName(host);
         byte[] buffer = new byte[48];
         DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
         // 27 is 0x1B, an NTP header with leap indicator 0, version 3 and mode 3 (client).
         buffer[0] = 27;
         long requestTicks = System.currentTimeMillis();
         // The elapsed-realtime clock times the round trip, so a change to the wall clock while
         // waiting does not skew responseTicks.
         long requestElapsedTicks = SystemClock.elapsedRealtime();
         this.writeTimestamp(buffer, 40, requestTicks);
         socket.send(request);
         DatagramPacket response = new DatagramPacket(buffer, buffer.length);
         socket.receive(response);
         long responseTicks = requestTicks + (SystemClock.elapsedRealtime() - requestElapsedTicks);
         // In the reply the server echoes the request's transmit time at offset 24 and puts its
         // own receive and transmit times at 32 and 40.
         long originateTime = readTimestamp(buffer, 24);
         long receiveTime = readTimestamp(buffer, 32);
         long transmitTime = readTimestamp(buffer, 40);
         // Offset = ((T2 - T1) + (T3 - T4)) / 2. Example: T1 = 1000, T2 = 1600, T3 = 1610, T4 =
         // 1020 gives (600 + 590) / 2 = 595 ms.
         long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTicks)) / 2;
         this.networkTime = responseTicks + clockOffset;
         return true;
      } catch (Exception ex) {
         Log.d("wew", ex.getMessage());
         return false;
      } finally {
         if (socket != null) {
            socket.close();
         }
      }
   }

   /**
    * Example: time 1500 ms writes seconds 1 + 2208988800 and fraction 500 * 2^32 / 1000 =
    * 2147483648. The lowest fraction byte is filled with a random value instead of the fraction's
    * low bits.
    */
   public final void writeTimestamp(byte[] buffer, int offset, long time) {
      long seconds = time / 1000L;
      long milliseconds = time - seconds * 1000L;
      seconds += 2208988800L;
      buffer[offset++] = (byte) (seconds >> 24);
      buffer[offset++] = (byte) (seconds >> 16);
      buffer[offset++] = (byte) (seconds >> 8);
      buffer[offset++] = (byte) (seconds >> 0);
      long fraction = milliseconds * 0x100000000L / 1000L;
      buffer[offset++] = (byte) (fraction >> 24);
      buffer[offset++] = (byte) (fraction >> 16);
      buffer[offset++] = (byte) (fraction >> 8);
      buffer[offset] = (byte) (Math.random() * 255.0D);
   }

   public interface NtpCallback {
   }
}
