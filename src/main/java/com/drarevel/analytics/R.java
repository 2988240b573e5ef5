package com.drarevel.analytics;

public final class R {

  private R() {}

}
