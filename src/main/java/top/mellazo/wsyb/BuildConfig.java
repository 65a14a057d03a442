package top.mellazo.wsyb;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "top.mellazo.wsyb";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  //自定义属性
  public static final String OAK = "YOUR_APP_KEY";
  public static final String UTSVersion = "39313245423042";
}
