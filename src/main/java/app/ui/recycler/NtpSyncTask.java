package app.ui.recycler;

import app.ui.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class NtpSyncTask implements Runnable {
   public final TimeZone timeZone;
   public final NtpClient.NtpCallback callback;

   public NtpSyncTask(NtpClient.NtpCallback callback, TimeZone timeZone) {
      this.callback = callback;
      this.timeZone = timeZone;
   }

   @Override
   public void run() {
      try {
         NtpClient client = new NtpClient(callback);
         // Blocks up to 5000 ms for the reply; on failure the BaseActivity fields keep their
         // previous values.
         if (client.requestTime(System.getProperty("hotcomic.ntp.host", "time.google.com"), 5000)) {
            long now = client.networkTime;
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd yyyy kk:mm:ss");
            sdf.setTimeZone(timeZone);
            String time = sdf.format(now);
            // Formatting and parsing back drops the milliseconds, so currentDate has whole-second
            // precision.
            Date currentDate = sdf.parse(time);
            BaseActivity.currentDate = currentDate;
            // The date's text ("MMMM dd yyyy"): withdraw and the daily reward limit compare it with dates.
            BaseActivity.currentTimeText = time.substring(0, time.lastIndexOf(' '));
         }
      } catch (ParseException e) {
         e.printStackTrace();
      }
   }
}
