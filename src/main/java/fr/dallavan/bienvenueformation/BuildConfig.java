package fr.dallavan.bienvenueformation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.dallavan.bienvenueformation";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 152;
  public static final String VERSION_NAME = "1.11.2";
  public static final boolean MOCKUP = false;
}
