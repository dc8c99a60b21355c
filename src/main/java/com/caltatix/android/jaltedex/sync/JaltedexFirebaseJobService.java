/*
 * Method a starts an AsyncTask that calls r.f with the application context off the main thread,
 * and b cancels that task with interruption.
 */
package com.caltatix.android.jaltedex.sync;

import android.content.Context;
import android.os.AsyncTask;

import c.b.a.n;
import c.b.a.o;
import c.c.b.a.e.o.r;

public class JaltedexFirebaseJobService extends o {

  public AsyncTask<Void, Void, Void> syncTask;


  @Override
  public boolean a(final n jobParameters) {
    syncTask = new AsyncTask<Void, Void, Void>() {
      @Override
      public Void doInBackground(Void... voids) {
        Context context = getApplicationContext();
        r.f(context);
        a(jobParameters, false);
        return null;
      }

      @Override
      public void onPostExecute(Void aVoid) {
        a(jobParameters, false);
      }
    };

    syncTask.execute();
    // Returns true at once, while the task may still be running.
    return true;
  }

  @Override
  public boolean b(n jobParameters) {
    if (syncTask != null) {
      syncTask.cancel(true);
    }
    return true;
  }
}
