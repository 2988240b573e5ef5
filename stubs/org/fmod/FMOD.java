// Stand-in for the FMOD engine's Java side (org.fmod.FMOD from fmod.jar, which no registry
// serves). The engine is not rebuilt; see stubs/fmod.c for the native half.
package org.fmod;

import android.content.Context;
import android.util.Log;

public class FMOD {
  public static void init(Context context) {
    Log.v("FMOD", "stand-in engine initialised for " + context.getPackageName());
  }
}
