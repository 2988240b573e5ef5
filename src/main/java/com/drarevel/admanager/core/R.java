package com.drarevel.admanager.core;

public final class R {

  private R() {}

}
