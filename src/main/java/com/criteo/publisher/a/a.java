/*
 * Sends named events through an AsyncTask built by a(), keeping at most one task running. A
 * finished task is replaced, and an event that arrives while a task is running is dropped. Events
 * go out only when both h.f() and h.h() are true. After a(int) is called with a positive value,
 * events also wait until that many seconds have passed since the call, as measured with f.a().
 */
package com.criteo.publisher.a;

import android.content.Context;
import android.os.AsyncTask;

import com.criteo.publisher.a0.f_2;
import com.criteo.publisher.d0.b;
import com.criteo.publisher.d0.d;
import com.criteo.publisher.e_2;
import com.criteo.publisher.l_2;
import com.criteo.publisher.model.u;

public class a implements d {

  private final Context b;

  private final b e;

  private final e_2 f;

  private final f_2 g;

  private final com.criteo.publisher.b0.a h;

  private final u i;

  /**
   * -1 means no delay is set; a(int) replaces this value together with the start mark d.
   */
  private int c = -1;

  private long d = 0L;

  private com.criteo.publisher.a0.a a;

  public a(Context context, b config, e_2 clock,
      f_2 sdkInfo, com.criteo.publisher.b0.a consentSettings,
      u deviceInfo) {
    this.b = context;
    this.e = config;
    this.f = clock;
    this.g = sdkInfo;
    this.h = consentSettings;
    this.i = deviceInfo;

    this.a = a();
  }

  private boolean f() {
    return h.f() && h.h();
  }

  private void a(final String eventName) {
    if (!f()) {
      return;
    }

    // Skip the event while the requested delay has not elapsed yet
    if (c > 0) {
      long minimumDelayMilliSeconds = c * 1000;
      long currentTime = f.a();
      if (currentTime - d < minimumDelayMilliSeconds) {
        return;
      }

    }

    // An AsyncTask can execute only once, so a finished task is replaced with a new one.
    if (a.getStatus() == AsyncTask.Status.FINISHED) {
      a = a();
    }

    if (a.getStatus() != AsyncTask.Status.RUNNING) {
      a.executeOnExecutor(l_2.c().X(), eventName);
    }
  }

  public void c() {
    a("Active");
  }

  public void d() {
    a("Inactive");
  }

  public void e() {
    a("Launch");
  }

  private com.criteo.publisher.a0.a a() {
    return new com.criteo.publisher.a0.a(b, this, e, g, i,
        h);
  }

  /**
   * Records the delay and the moment it starts; a value of zero or less turns off the wait check.
   */
  @Override
  public void a(int seconds) {
    c = seconds;
    d = f.a();
  }

  public void b() {
  }
}
