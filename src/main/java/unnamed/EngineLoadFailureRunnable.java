/*
 * While holding the lock returned by zzajf.zza(engine), run passes 1 to zzajf.zza for the engine,
 * logs the load failure, then calls listener.zzsz() before releasing the lock.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzajf;
import com.google.android.gms.internal.ads.zzajw;

public final class EngineLoadFailureRunnable implements AdTask
  {
  public final zzajf engine;
  public final zzajw listener;

  public EngineLoadFailureRunnable(zzajf engine, zzajw listener) { super(); this.engine = engine; this.listener = listener; }
  
  @Override
  public final void run() {
    synchronized (zzajf.zza(engine))
    {
      zzajf.zza(engine, 1);
      AdLogger.log("Failed loading new engine. Marking new engine destroyable.");
      listener.zzsz();
    }
  }
}
