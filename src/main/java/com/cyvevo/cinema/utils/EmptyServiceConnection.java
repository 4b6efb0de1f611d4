/*
 * ServiceConnection whose connect and disconnect callbacks both do nothing, so binding with it
 * ignores the service's IBinder.
 */
package com.cyvevo.cinema.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class EmptyServiceConnection implements ServiceConnection {
  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {

  }

  @Override
  public void onServiceDisconnected(ComponentName name) {

  }
}
