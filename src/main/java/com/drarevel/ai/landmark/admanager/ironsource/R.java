package com.drarevel.ai.landmark.admanager.ironsource;

public final class R {

  private R() {}

}
