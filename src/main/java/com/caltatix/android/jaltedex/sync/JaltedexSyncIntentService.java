/*
 * For each intent, calls r.f with the service as context on the IntentService worker thread; the
 * intent itself is unused.
 */
package com.caltatix.android.jaltedex.sync;

import android.app.IntentService;
import android.content.Intent;

import c.c.b.a.e.o.r;

public class JaltedexSyncIntentService extends IntentService {

  public JaltedexSyncIntentService() {
    super("JaltedexSyncIntentService");
  }

  @Override
  public void onHandleIntent(Intent intent) {
    r.f(this);
  }
}
