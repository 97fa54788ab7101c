/*
 * Serializable user record with id, name, rank, avatar and a shalong flag. The flag is compared
 * against the two constants declared below: SHA_LONG_MEMBER (1) and NOT_SHA_LONG_MEMBER (0).
 */
package eagle.xiaoxing.expert.live.websocketbean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class User implements Serializable {
  public static final int SHA_LONG_MEMBER = 1;
  public static final int NOT_SHA_LONG_MEMBER = 0;

  /*
  *
  * shalong  是否是沙龙会员 1-是 0-否
  * */
  public String id;
  public String name;
  public int rank;
  public String avatar;
  public int shalong;
}
